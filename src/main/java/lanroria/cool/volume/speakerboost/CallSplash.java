/*
 * Launch activity that starts FlashVolume and immediately finishes itself, so Back does not return
 * to it.
 */
package lanroria.cool.volume.speakerboost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lanroria.cool.volume.speakerboost.FolderAdd.FlashVolume;

public class CallSplash extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startActivity(new Intent(this, FlashVolume.class));
        finish();
    }
}
