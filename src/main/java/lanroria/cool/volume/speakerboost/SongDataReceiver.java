package lanroria.cool.volume.speakerboost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Listens for the metadata broadcasts that music players send when the track changes and hands
 * the artist and track on to the screen.
 */
public class SongDataReceiver extends BroadcastReceiver {

    private final OnMetaChanged metaChanged;

    public SongDataReceiver(OnMetaChanged metaChanged) {
        this.metaChanged = metaChanged;
    }

    public static void receiverInitializeMethod(Context context, OnMetaChanged metaChanged) {
        IntentFilter filter = new IntentFilter("com.android.music.metachanged");
        context.registerReceiver(new SongDataReceiver(metaChanged), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        metaChanged.onMetaChanged(intent.getStringExtra("artist"), intent.getStringExtra("track"));
    }

    public interface OnMetaChanged {
        void onMetaChanged(String artist, String track);
    }
}
