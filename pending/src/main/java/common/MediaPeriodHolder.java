/*
 * Holds one media period in a playback queue, along with its track selection, per-renderer sample
 * streams and the offset from period time to renderer time. The constructor creates the period,
 * wrapped for clipping when an end position is set. Once the period is prepared,
 * handlePlaybackSpeed selects tracks and settles the start position, and applyTrackSelection hands
 * streams to the period. Holders link through next, and selections are enabled or disabled only on
 * the last holder in the chain. releaseMediaPeriod disables the selections and returns the period
 * to its source.
 */
package common;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;

final class MediaPeriodHolder {
  /**
   * Tells the period, per renderer, which existing stream it may keep; refilled on every
   * applyTrackSelection.
   */
  private final boolean[] mayRetainStreamFlags;
  private final TrackSelectorEngine trackSelector;
  public final LoadingPeriod mediaPeriod;
  public final Object uid;
  public PeriodInfo info;
  public boolean prepared;
  public boolean hasEnabledTracks;
  public boolean released;
  /**
   * One slot per renderer, matched by index; null means that renderer has no stream.
   */
  public final PeriodStream[] sampleStreams;

  private final TrackRenderer[] renderers;
  private final PeriodSourceList mediaSource;

  /**
   * Added to period time to get renderer time; handlePlaybackSpeed can shift it.
   */
  private long rendererPositionOffsetUs;

  private TrackGroupList trackGroups;
  private TrackSelectionResult trackSelectorResult;

  /**
   * Null marks this holder as the last one, which gates enabling and disabling of selections.
   */
  private MediaPeriodHolder next;

  public MediaPeriodHolder(
      TrackRenderer[] renderers,
      long rendererPositionOffsetUs,
      TrackSelectorEngine trackSelector,
      BufferAllocator allocator,
      PeriodSourceList mediaSource,
      PeriodInfo info,
      TrackSelectionResult emptyTrackSelectorResult) {
    this.renderers = renderers;
    this.rendererPositionOffsetUs = rendererPositionOffsetUs;
    this.trackSelector = trackSelector;
    this.mediaSource = mediaSource;
    uid = info.id.periodUid;
    this.info = info;
    trackGroups = TrackGroupList.EMPTY;
    trackSelectorResult = emptyTrackSelectorResult;
    // Sized to the renderer count so that index i always refers to renderer i.
    sampleStreams = new PeriodStream[renderers.length];
    mayRetainStreamFlags = new boolean[renderers.length];
    mediaPeriod = createMediaPeriod(info.id, mediaSource, allocator, info.startPositionUs,
            info.endPositionUs);
  }

  /**
   * With an offset of 1000000 and a period time of 250000 this returns 1250000; toPeriodTime
   * reverses it.
   */
  public long toRendererTime(long periodTimeUs) {
    return periodTimeUs + getRendererOffset();
  }

  public long toPeriodTime(long rendererTimeUs) {
    return rendererTimeUs - getRendererOffset();
  }

  public long getRendererOffset() {
    return rendererPositionOffsetUs;
  }

  public void setRendererOffset(long rendererPositionOffsetUs) {
    this.rendererPositionOffsetUs = rendererPositionOffsetUs;
  }

  public long getStartPositionRendererTime() {
    return info.startPositionUs + rendererPositionOffsetUs;
  }

  /**
   * True when prepared and either no track is enabled or the period reports Long.MIN_VALUE, the
   * same end marker getBufferedPositionUs maps to the duration.
   */
  public boolean isFullyBuffered() {
    return prepared
        && (!hasEnabledTracks || mediaPeriod.getBufferedPositionUs() == Long.MIN_VALUE);
  }

  /**
   * Before preparation the start position is reported. A Long.MIN_VALUE reading, or having no
   * enabled tracks, reports the period duration instead.
   */
  public long getBufferedPositionUs() {
    if (!prepared) {
      return info.startPositionUs;
    }
    long bufferedPositionUs = hasEnabledTracks ? mediaPeriod.getBufferedPositionUs() : Long.MIN_VALUE;
    return bufferedPositionUs == Long.MIN_VALUE
        ? info.durationUs
        : bufferedPositionUs;
  }

  public long getTotalBufferedDurationUs() {
    // Returns 0 before preparation, without querying the period.
    return !prepared ? 0 : mediaPeriod.getTotalBufferedDurationUs();
  }

  /**
   * A start at or past a known duration is pulled back to duration minus 1, so 5000000 with a
   * 5000000 duration becomes 4999999, and a duration of 0 gives 0. The offset then grows by the
   * old start minus the adjusted start, which keeps the renderer time of the start unchanged. If
   * the period moves 2000 to 1500, the offset grows by 500.
   */
  public void handlePlaybackSpeed(float playbackSpeed, PlaybackTimeline timeline)
      throws ExoPlaybackException {
    prepared = true;
    trackGroups = mediaPeriod.getTrackGroups();
    TrackSelectionResult selectorResult = selectTracks(playbackSpeed, timeline);
    long newStartPositionUs = info.startPositionUs;
    long currentDurationUs = info.durationUs;
    // -9223372036854775807L marks an unset duration.
    if (currentDurationUs != -9223372036854775807L && newStartPositionUs >= currentDurationUs) {
      newStartPositionUs = Math.max(0, currentDurationUs - 1);
    }
    newStartPositionUs = applyTrackSelection(selectorResult, newStartPositionUs, false);
    rendererPositionOffsetUs += info.startPositionUs - newStartPositionUs;
    info = info.withStartPosition(newStartPositionUs);
  }

  /**
   * Valid only on the last holder, since checkState fails otherwise; an unprepared period is left
   * alone.
   */
  public void reevaluateBuffer(long rendererPositionUs) {
    Checks.checkState(isLast());
    if (prepared) {
      mediaPeriod.reevaluateBuffer(toPeriodTime(rendererPositionUs));
    }
  }

  /**
   * Also requires the last holder, but unlike reevaluateBuffer it does not wait for preparation.
   */
  public void continueLoading(long rendererPositionUs) {
    Checks.checkState(isLast());
    final long periodTimeUs = toPeriodTime(rendererPositionUs);
    mediaPeriod.continueLoading(periodTimeUs);
  }

  /**
   * Queries the selector with the current track groups, then passes the playback speed to each
   * non-null selection.
   */
  public TrackSelectionResult selectTracks(float playbackSpeed, PlaybackTimeline timeline)
      throws ExoPlaybackException {
    TrackSelectionResult selectorResult =
        trackSelector.selectTracks(
            renderers, getTrackGroups(), info.id, timeline);
    for (TrackSelection trackSelection : selectorResult.selections) {
      if (trackSelection != null) {
        trackSelection.onPlaybackSpeed(playbackSpeed);
      }
    }
    return selectorResult;
  }

  public long applyTrackSelection(
      TrackSelectionResult trackSelectorResult, long positionUs, boolean forceRecreateStreams) {
    // The fresh reset flags array is filled by the period and then discarded.
    return applyTrackSelection(
        trackSelectorResult,
        positionUs,
        forceRecreateStreams,
        new boolean[renderers.length]);
  }

  /**
   * The order matters here. Retention flags are computed against the previous result before it is
   * replaced. Slots of track type -2 are cleared so the period never sees their placeholder
   * streams. Old selections are disabled before the field changes and new ones enabled after it,
   * so each call acts on its own result. After the period picks streams, the checks require every
   * non-null stream to belong to an enabled renderer and every null stream to have a null
   * selection. The method returns the position the period settled on.
   */
  public long applyTrackSelection(
      TrackSelectionResult trackSelectorResult,
      long positionUs,
      boolean forceRecreateStreams,
      boolean[] streamResetFlags) {
    for (int i = 0; i < trackSelectorResult.length; i++) {
      // A stream may be kept only when recreation is not forced and the new selection at i is
      // equivalent to the current one.
      mayRetainStreamFlags[i] =
          !forceRecreateStreams && trackSelectorResult.isEquivalent(this.trackSelectorResult, i);
    }

    clearNoneRendererStreams(sampleStreams);
    disableSelectedTracks();
    this.trackSelectorResult = trackSelectorResult;
    enableSelectedTracks();
    long positionUsAdjusted =
        mediaPeriod.selectTracks(
            trackSelectorResult.selections,
            mayRetainStreamFlags, sampleStreams, streamResetFlags, positionUs);
    fillEmptyStreams(sampleStreams);

    hasEnabledTracks = false;
    for (int i = 0; i < sampleStreams.length; i++) {
      if (sampleStreams[i] != null) {
        Checks.checkState(trackSelectorResult.isRendererEnabled(i));
        // Renderers of track type -2 take no sample stream.
        if (renderers[i].getTrackType() != -2) {
          hasEnabledTracks = true;
        }
      } else {
        Checks.checkState(trackSelectorResult.selections[i] == null);
      }
    }
    return positionUsAdjusted;
  }

  public void releaseMediaPeriod() {
    // Selections are disabled before the period is handed back.
    disableSelectedTracks();
    releasePeriod(mediaSource, mediaPeriod);
  }

  /**
   * Disabling runs only if this holder was last, and enabling only if it is last afterwards.
   * Attaching a next holder turns selections off; clearing next turns them back on.
   */
  public void setNext(MediaPeriodHolder next) {
    if (next == this.next) {
      return;
    }
    disableSelectedTracks();
    this.next = next;
    enableSelectedTracks();
  }

  public MediaPeriodHolder getNext() {
    return next;
  }

  public TrackGroupList getTrackGroups() {
    return trackGroups;
  }

  public TrackSelectionResult getTrackSelectorResult() {
    return trackSelectorResult;
  }

  /**
   * Only a clipped period is affected; an unset end is passed as Long.MIN_VALUE.
   */
  public void updateClipping() {
    if (mediaPeriod instanceof FitWindowsViewGroup) {
      long endUs = info.endPositionUs;
      if (endUs == -9223372036854775807L) {
        endUs = Long.MIN_VALUE;
      }
      ((FitWindowsViewGroup) mediaPeriod)
          .updateClipping(0, endUs);
    }
  }


  /**
   * Acts only on the last holder, enabling each selection whose renderer is enabled.
   */
  private void enableSelectedTracks() {
    if (!isLast()) {
      return;
    }
    for (int i = 0; i < trackSelectorResult.length; i++) {
      boolean rendererEnabled = trackSelectorResult.isRendererEnabled(i);
      TrackSelection trackSelection =
          trackSelectorResult.selections[i];
      if (rendererEnabled && trackSelection != null) {
        trackSelection.enable();
      }
    }
  }

  /**
   * Mirror of enableSelectedTracks, with the same last-holder rule.
   */
  private void disableSelectedTracks() {
    if (!isLast()) {
      return;
    }
    for (int i = 0; i < trackSelectorResult.length; i++) {
      boolean rendererEnabled = trackSelectorResult.isRendererEnabled(i);
      TrackSelection trackSelection =
          trackSelectorResult.selections[i];
      if (rendererEnabled && trackSelection != null) {
        trackSelection.disable();
      }
    }
  }

  private void clearNoneRendererStreams(PeriodStream[] sampleStreams) {
    for (int i = 0; i < renderers.length; i++) {
      if (renderers[i].getTrackType() == -2) {
        sampleStreams[i] = null;
      }
    }
  }

  /**
   * Gives each enabled renderer of track type -2 an EmptyPeriodStream, so its slot is non-null for
   * the checks in applyTrackSelection.
   */
  private void fillEmptyStreams(PeriodStream[] sampleStreams) {
    for (int i = 0; i < renderers.length; i++) {
      if (renderers[i].getTrackType() == -2
          && trackSelectorResult.isRendererEnabled(i)) {
        sampleStreams[i] = new EmptyPeriodStream();
      }
    }
  }

  private boolean isLast() {
    return next == null;
  }

  /**
   * A set end wraps the source's period in FitWindowsViewGroup, starting at 0 and ending at endUs.
   */
  private static LoadingPeriod createMediaPeriod(
      PeriodSource.PeriodId id,
      PeriodSourceList mediaSource,
      BufferAllocator allocator,
      long startPositionUs,
      long endUs) {
    LoadingPeriod mediaPeriod =
        mediaSource.createPeriod(id, allocator, startPositionUs);
    if (endUs != -9223372036854775807L) {
      mediaPeriod =
          new FitWindowsViewGroup(
              mediaPeriod, true, 0, endUs);
    }
    return mediaPeriod;
  }

  /**
   * Unwraps a clipped period so the source receives the object it created. A RuntimeException is
   * logged and swallowed, so releasing never throws.
   */
  private static void releasePeriod(
      PeriodSourceList mediaSource, LoadingPeriod mediaPeriod) {
    try {
      if (mediaPeriod instanceof FitWindowsViewGroup) {
        mediaSource.releasePeriod(((FitWindowsViewGroup) mediaPeriod).period);
      } else {
        mediaSource.releasePeriod(mediaPeriod);
      }
    } catch (RuntimeException e) {
      Logger.log("Period release failed.", e);
    }
  }
}
