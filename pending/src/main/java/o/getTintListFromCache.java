/*
 * Renders video frames from a SurfaceTexture with GLES20, applying a time-matched rotation and a
 * projection chosen from the stream's projection data. createSurfaceTexture must run first with a
 * GL context current, because it creates the texture that drawFrame later updates and draws.
 * Video-frame callbacks record presentation times and projections keyed by release time, and
 * motion callbacks pass rotations to frameTransform. drawFrame then looks up both by the
 * SurfaceTexture timestamp of the latest frame. frameAvailable and identityPending are set outside
 * drawFrame and consumed there with compareAndSet.
 */
package o;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.fentavio.storyly.exoplayer2.common.util.GlUtil;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class getTintListFromCache implements setExitTransition, addDelegate {
    private byte[] data;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private final AtomicBoolean frameAvailable = new AtomicBoolean();
    private final AtomicBoolean identityPending = new AtomicBoolean(true);
    private final createDrawableIfNeeded frameRenderer = new createDrawableIfNeeded();
    private final addDrawableToCache frameTransform = new addDrawableToCache();
    private final applyButtonTint<Long> presentationTimes = new applyButtonTint<>();
    private final applyButtonTint<createCacheKey> formatHistory = new applyButtonTint<>();
    private final float[] transformMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];
    /**
     * Volatile so that a value written by setDefaultType is visible to setData on another thread.
     * It replaces a stream stereo mode of -1.
     */
    private volatile int defaultType = 0;
    /**
     * Starts at -1, so the first setData call records a projection unless the resolved type is
     * also -1 and the data is null.
     */
    private int currentType = -1;

    public void setDefaultType(int type) {
        this.defaultType = type;
    }

    public SurfaceTexture createSurfaceTexture() {
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        GlUtil.values();
        this.frameRenderer.init();
        GlUtil.values();
        this.textureId = GlUtil.InstrumentAction();
        SurfaceTexture texture = new SurfaceTexture(this.textureId);
        this.surfaceTexture = texture;
        texture.setOnFrameAvailableListener(new createTintFilter(this));
        return texture;
    }

    void markFrameAvailable() {
        this.frameAvailable.set(true);
    }

    public void drawFrame(float[] viewProjectionMatrix, boolean drawFlag) {
        // 16384 is GL_COLOR_BUFFER_BIT, so each call clears to the gray set in
        // createSurfaceTexture.
        GLES20.glClear(16384);
        GlUtil.values();
        // Consumes the flag so each new frame is latched only once. When no new frame is waiting,
        // the previous texture is redrawn with the current transform.
        if (this.frameAvailable.compareAndSet(true, false)) {
            getAutoSizeMaxTextSize.checkNotNull(this.surfaceTexture).updateTexImage();
            GlUtil.values();
            // Resets the transform only on the first latched frame and on the first frame after
            // onMotionReset.
            if (this.identityPending.compareAndSet(true, false)) {
                Matrix.setIdentityM(this.transformMatrix, 0);
            }
            long timestamp = this.surfaceTexture.getTimestamp();
            // The texture timestamp is matched against the release times that onVideoFrame used as
            // keys.
            Long sampleTime = (Long) this.presentationTimes.poll(timestamp);
            if (sampleTime != null) {
                this.frameTransform.pollRotationMatrix(this.transformMatrix, sampleTime.longValue());
            }
            createCacheKey key = this.formatHistory.pollFloor(timestamp);
            if (key != null) {
                this.frameRenderer.setProjection(key);
            }
        }
        // mvp equals viewProjection times transform. The order matters, because the frame
        // transform is applied to vertices before the view projection.
        Matrix.multiplyMM(this.mvpMatrix, 0, viewProjectionMatrix, 0, this.transformMatrix, 0);
        this.frameRenderer.draw(this.textureId, this.mvpMatrix, drawFlag);
    }

    @Override
    public void onVideoFrame(long presentationTimeUs, long releaseTimeNs, getListPopupWindow format, MediaFormat mediaFormat) {
        this.presentationTimes.add(releaseTimeNs, Long.valueOf(presentationTimeUs));
        setData(format.projectionData, format.stereoMode, releaseTimeNs);
    }

    @Override
    public void onMotion(long timeUs, float[] rotation) {
        this.frameTransform.setRotation(timeUs, rotation);
    }

    @Override
    public void onMotionReset() {
        this.presentationTimes.clear();
        this.frameTransform.reset();
        this.identityPending.set(true);
    }

    private void setData(byte[] newData, int type, long timeNs) {
        byte[] previousData = this.data;
        int previousType = this.currentType;
        this.data = newData;
        // A stream type of -1 falls back to the last value given to setDefaultType.
        if (type == -1) {
            type = this.defaultType;
        }
        this.currentType = type;
        // Arrays.equals treats two nulls as equal. Repeated frames with the same bytes and type
        // therefore add nothing, and the renderer keeps its current projection.
        if (previousType != this.currentType || !Arrays.equals(previousData, this.data)) {
            byte[] currentData = this.data;
            createCacheKey projection = currentData != null ? getCachedDrawable.decode(currentData, this.currentType) : null;
            // Fall back to the default projection when none was decoded or it is unsupported.
            if (projection == null || !createDrawableIfNeeded.isSupported(projection)) {
                projection = createCacheKey.createDefault(this.currentType);
            }
            this.formatHistory.add(timeNs, projection);
        }
    }
}
