package common

import com.app.dream11.model.FlowState
import java.io.Serializable

/** The params of the document-verification screen: the extras of the verify flow that opens it. */
object VerifyDocumentParams {
    @JvmStatic
    fun from(flowState: FlowState): HashMap<String, Serializable> = ReactParamsMapper.toParams(flowState.extras)
}
