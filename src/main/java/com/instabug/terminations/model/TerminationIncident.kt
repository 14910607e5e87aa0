package com.instabug.terminations.model

import android.content.Context
import android.net.Uri
import com.instabug.commons.AttachmentsHolder
import com.instabug.commons.BasicAttachmentsHolder
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation
import com.instabug.library.model.Attachment
import com.instabug.library.model.State
import java.io.File

class TerminationIncident(override val metadata: IncidentMetadata, val incidentId: Long) :
    Incident,
    AttachmentsHolder {

    override val type: Incident.Type = Incident.Type.Termination

    override fun getSavingDirOnDisk(ctx: Context): File {
        // The directory is keyed by type name and incident id, so the state file and screenshot
        // zip share one folder.
        return DiskHelper.getIncidentSavingDirectory(ctx, type.name, incidentId.toString())
    }

    /**
     * Attempt counter of this incident, 1 by default.
     */
    var attempt: Int = 1

    /**
     * Uri of the saved state file; the State object is read from it by loadState.
     */
    var stateUri: Uri? = null

    /**
     * Name of the saved state file.
     */
    var stateFileName: String? = null

    var sessionId: String? = null

    var state: State? = null
        private set

    fun loadState(context: Context) {
        state = State.getState(context, stateUri)
    }

    /**
     * Only the in-memory State is dropped; stateUri is kept, so loadState can read it again.
     */
    fun clearState() {
        state = null
    }

    object Factory {
        fun create(
            context: Context?,
            id: Long,
            sessionId: String,
            state: State?,
            screenshot: File?,
            metadata: IncidentMetadata = IncidentMetadata.Factory.create(),
        ): TerminationIncident {
            val termination = createWithBuilder(id, metadata) {
                // The state file is written only when both context and state are present;
                // otherwise stateUri stays null.
                it.stateUri = if (context != null && state != null) {
                    // The id is already set by the constructor, so the state file goes into this
                    // incident's own directory.
                    writeStateToFile(state, context, it.getSavingDirOnDisk(context))
                } else {
                    null
                }

                if (screenshot != null && context != null) {
                    attachReproScreenshots(it, context, screenshot)
                }
            }

            // Set after the builder runs, so the creator block always sees sessionId as null.
            termination.sessionId = sessionId

            return termination
        }

        fun createWithBuilder(
            id: Long,
            metadata: IncidentMetadata,
            creator: (TerminationIncident) -> Unit,
        ): TerminationIncident {
            // The creator runs on the new instance before it is returned, with metadata and id
            // already fixed.
            return TerminationIncident(metadata, id)
                .apply { creator(this) }
        }

        /**
         * Writes the given state to a file in the specified directory.
         *
         * @param state The state to be written to a file.
         * @param directory The directory where the state file will be saved.
         * @param context The context for accessing the DiskUtils and other disk operations.
         * @return The URI of the written state file.
         */
        private fun writeStateToFile(
            state: State,
            context: Context,
            directory: File,
        ): Uri {
            val incidentStateFile = DiskHelper.getIncidentStateFile(
                directory,
                "app_termination_state"
            )

            return DiskUtils.with(context).writeOperation(
                WriteStateToFileDiskOperation(
                    incidentStateFile,
                    state.toJson()
                )
            ).execute()
        }

        /**
         * Attaches the screenshots from the repro collection to the given incident.
         *
         * @param incident The incident to which the repro screenshots will be attached.
         * @param context The context used for file operations.
         * @param repro The directory containing the repro screenshots.
         *
         * The zip path returned by DiskHelper, if any, is added as a visual user steps
         * attachment to the incident.
         */
        private fun attachReproScreenshots(
            incident: TerminationIncident,
            context: Context,
            repro: File,
        ) {
            val incidentId = incident.incidentId
            val incidentDir = incident.getSavingDirOnDisk(context)

            // The returned flag is passed on as deleteAfterSending for the zip attachment.
            val (zipPath, deletePreviousScreenshots) = DiskHelper.getReproScreenshotsZipPath(
                context,
                incidentId.toString(),
                incidentDir,
                repro,
            )

            // With no zip path, no screenshot attachment is added.
            zipPath?.let {
                incident.addAttachment(
                    Uri.parse(it),
                    Attachment.Type.VISUAL_USER_STEPS,
                    deletePreviousScreenshots
                )
            }
        }
    }

    // attachmentsHolder delegate
    private val attachmentsHolder = BasicAttachmentsHolder()

    override fun addAttachment(uri: Uri?, type: Attachment.Type, deleteAfterSending: Boolean) {
        attachmentsHolder.addAttachment(uri, type, deleteAfterSending)
    }

    override val attachments: List<Attachment>
        get() = attachmentsHolder.attachments

    override fun setAttachments(attachments: List<Attachment>) {
        attachmentsHolder.setAttachments(attachments)
    }

    override fun toString(): String {
        return "Termination(metadata=$metadata, id=$incidentId)"
    }

    /**
     * Must stay consistent with equals: only metadata and incidentId take part.
     */
    override fun hashCode(): Int {
        var result = metadata.hashCode()
        result = 31 * result + incidentId.hashCode()
        return result
    }

    /**
     * attempt, state, sessionId and attachments are ignored, so two incidents differing only in
     * attempt are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TerminationIncident) return false
        if (metadata != other.metadata) return false
        if (incidentId != other.incidentId) return false
        return true
    }

}
