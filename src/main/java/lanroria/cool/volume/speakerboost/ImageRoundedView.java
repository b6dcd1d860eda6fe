/*
 * A rotary-knob image view: it rotates its drawable by angleFlot degrees about its centre and
 * turns finger drags into angle steps. A touch-down stores the finger's angle around the centre in
 * thetaFloat. Each move compares the new angle with the stored one and nudges angleFlot 3 degrees
 * in that direction, then redraws and reports through notifyListener. setProgress applies the
 * reverse of the listener's mapping, so values reported by one can be fed back through the other.
 */
package lanroria.cool.volume.speakerboost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageRoundedView extends ImageView
{
	public float angleFlot = 0f;
	public float thetaFloat = 0f;
	private PotMeterListener potListener;
	
	/**
	 * Maps the knob angle to an int: -135 gives 0, 0 gives 499 (135 * 3.7 = 499.5, truncated), and
	 * 135 gives 999.
	 */
	public void notifyListener(float angleFlot)
	{
		if (potListener != null)
			potListener.onPotentiometerChanged((int)((angleFlot+135)*3.7f));
	}
	
	public static interface PotMeterListener
	{
		void onPotentiometerChanged(int val);
	}
	
	/**
	 * Returns the pointer's angle around the view centre in degrees, 0 to under 360; screen y
	 * grows downward, so right of centre is 0, below is 90, left is 180, and above is -90 wrapped
	 * to 270.
	 */
	public float getTheta(float xAxis, float yAxis)
	{
		float distX = xAxis - (getWidth() / 2f);
		float distY = yAxis - (getHeight() / 2f);
		float dist = (float)Math.sqrt((distX * distX) + (distY * distY));
		float theta = (float)Math.atan2(((distY / dist)), (distX / dist)) * 57.2957795f;
		return theta < 0f ? theta + 360f : theta;
	}
	
	/**
	 * Inverse of notifyListener's mapping: progress 0 gives -135 and 999 gives 135 (999 / 3.7 =
	 * 270).
	 */
	public void setProgress(int progress)
	{
		angleFlot = (progress / 3.7f) - 135f;
		invalidate();
	}
	
	@Override
	public void setEnabled(boolean enabledFlag)
	{
		super.setEnabled(enabledFlag);
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		// The canvas turns about the view centre before the image is drawn, so the whole drawable
		// appears rotated.
		canvas.rotate(this.angleFlot, (this.getWidth() / 2), (this.getHeight() / 2));
		super.onDraw(canvas);
	}
	
	public ImageRoundedView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.onStartMethod();
	}
	
	public ImageRoundedView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.onStartMethod();
	}
	
	public ImageRoundedView(Context context)
	{
		super(context);
		this.onStartMethod();
	}

	@SuppressLint("ClickableViewAccessibility")
	public void onStartMethod()
	{
		TypedValue ringImage = new TypedValue();
		// A reference attribute yields resourceId; otherwise the raw data value is used as the
		// image resource.
		this.getContext().getTheme().resolveAttribute(R.attr.down_ring_image, ringImage, true);

		if (ringImage.resourceId != 0)
			this.setImageResource(ringImage.resourceId);
		else this.setImageResource(ringImage.data);

		setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				float theta = getTheta(event.getX(0), event.getY(0));
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
				case MotionEvent.ACTION_MOVE: 
					float thetaDif = theta - thetaFloat;
					// A move across 0/360 takes the short way round.
					if (thetaDif > 180) thetaDif -= 360;
					else if (thetaDif < -180) thetaDif += 360;
					thetaFloat = theta;
					// The step is always 3 degrees whatever the finger travelled, and a zero
					// difference counts as a backward step.
					float newAngle = angleFlot + (3 * (thetaDif > 0 ? 1 : -1));
					// A step that would pass about ±136 is dropped, so from -135 or 0 in 3-degree
					// steps the knob stops at ±135.
					if (  (newAngle < -136) || (newAngle > 136) )
						 thetaFloat = theta;
					 else
					 {
						 angleFlot = newAngle;
						 invalidate();
						notifyListener(angleFlot);
					 }
				break;
				case MotionEvent.ACTION_POINTER_UP:
				break;
				case MotionEvent.ACTION_UP:
				break;
				case MotionEvent.ACTION_POINTER_2_UP:
				break;
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					// Any pointer going down resets the reference angle.
					thetaFloat = theta;
				break;
				default: return true;
				}
				return true;
			}
		});
	}
	
	public void setPotentiometerListener(PotMeterListener potListener)
	{
		this.potListener = potListener;
	}

}
