package lanroria.cool.volume.speakerboost.FolderAdd;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

/**
 * Dialog that shows the given drawable while an interstitial ad loads.
 */
public class LoadingAds extends Dialog {

    public LoadingAds(Context context, int drawable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(context);
        image.setImageResource(drawable);
        setContentView(image);
        setCancelable(false);
    }
}
