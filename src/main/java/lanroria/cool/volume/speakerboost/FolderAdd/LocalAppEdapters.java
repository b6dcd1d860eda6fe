/*
 * A RecyclerView adapter that inflates local_ad_design for each GetSetClass, shows the app's name
 * in a selected text view, loads the icon with Glide, and opens the app's Play Store page on tap.
 * It holds a reference to the list it is given, so getItemCount follows that list's current size.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import lanroria.cool.volume.speakerboost.R;

public class LocalAppEdapters extends RecyclerView.Adapter<LocalAppEdapters.ViewHolder> {

    private Context context;
    ArrayList<GetSetClass>  localModelAps = new ArrayList<>();


    /**
     * This constructor leaves the list empty and the context unset; ExitPage uses the two-argument
     * constructor.
     */
    public LocalAppEdapters(){
    }

    public LocalAppEdapters(Context context, ArrayList<GetSetClass> localModelAps) {
        this.context = context;
        this.localModelAps = localModelAps;
    }

    @NonNull
    @Override
    public LocalAppEdapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_ad_design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalAppEdapters.ViewHolder holder, final int position) {
        holder.appName.setText(localModelAps.get(position).getAppName());
        holder.appName.setSelected(true);
        // Glide.with(context) ties the image request to that context's lifecycle.
        Glide.with(context).load(localModelAps.get(position).getAppIcon()).into(holder.appIcone);

        holder.cellLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The package name is read from the list at the bound position when the cell is
                // tapped.
                String url = localModelAps.get(position).getAppPackageName();

                // ExitPage passes itself as context, so the Play Store intent starts from an
                // activity.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + url)));

            }
        });
    }


    @Override
    public int getItemCount() {
        return localModelAps.size();
    }

    /**
     * The holder caches the views found in each inflated cell so binding does not search for them
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView appName;
        private ImageView appIcone;
        LinearLayout cellLayout;
        RelativeLayout relate;

        public ViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.txtname);
            appIcone = itemView.findViewById(R.id.imglogo);
            cellLayout = itemView.findViewById(R.id.lin1);
            relate = itemView.findViewById(R.id.relate);

        }

    }
}
