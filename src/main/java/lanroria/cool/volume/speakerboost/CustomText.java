/*
 * TextView that, outside the layout editor, sets its typeface from a font file in the app's
 * assets, named by the fontAsset XML attribute.
 */
package lanroria.cool.volume.speakerboost;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomText extends TextView {
    public CustomText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // isInEditMode is true in the IDE layout preview, where the asset lookup is skipped.
        if (!isInEditMode()) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomText);
            String fontAsset = attributes.getString(R.styleable.CustomText_fontAsset);
            // Recycling here is fine because fontAsset has already been read into a String.
            attributes.recycle();
            // The attribute is a font asset path. When it is unset, the default typeface stays.
            if (fontAsset != null) {
                setTypeface(Typeface.createFromAsset(context.getAssets(), fontAsset));
            }
        }
    }
}
