/*
 * Copies the eight values of a source PlaybackStateCompat$CustomAction<PointF> into itself. When
 * its two PointF values both exist and differ, it builds a Path between them with
 * setBufferedPosition.createPath, using two more values of the source.
 */
package o;

import android.graphics.Path;
import android.graphics.PointF;

public class PathAction extends PlaybackStateCompat$CustomAction<PointF>
{
	
	/**
	 * # Constructor
	 */
	public PathAction(MediaControllerCompat$MediaControllerImplApi29 contentType, PlaybackStateCompat$CustomAction<PointF> source)
	{
		super(contentType, 
				source.ag$a,
				source.$values,
				source.InstrumentAction, 
				source.HaptikSDK$a,
				source.ah$b,
				source.toString,
				source.valueOf);
		
		this.source = source;
		updatePath();
	}
	
	/**
	 * # Update the path
	 */
	public void updatePath()
	{
		// equal is true only when both points exist and have the same x and y. In that case path
		// keeps its previous value, which is null on first use, so (0,0) to (0,0) produces no
		// path.
		boolean equal = $values != null && ag$a != null && ag$a.equals(((PointF) $values).x, ((PointF) $values).y);
		
		if (ag$a != null && $values != null && (!equal))
		{
			path = setBufferedPosition.createPath(ag$a, $values, source.values, source.Instrument);
		}
	}
	
	/**
	 * # Get path object
	 */
	Path getPath()
	{
		return path;
	}
	
	private Path path;
	private final PlaybackStateCompat$CustomAction<PointF> source;
}
