/*
 * Shows the saved picture after editing and offers ways to share it or to open the saved
 * creations, along with an interstitial ad and a rating prompt. onCreate loads the ad and makes
 * this activity the click listener of every button. It also shows the path and bitmap that earlier
 * screens left in RatePrefs.scannedPath and SetSuitActivity.savedBitmap, and may schedule the
 * rating dialog. onClick turns the saved file into a content URI through the FileProvider and then
 * either sends it to one fixed app, offers a chooser, or opens the creations list. The rating
 * counter is kept in shared preferences under "dialog_count" and copied into the static
 * dialogCount.
 */
package valvovex.couplephotosuit.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import valvovex.couplephotosuit.R;

import app.bribetia.handlers.RatePrefs;
import app.bribetia.handlers.ShareAdListener;
import app.bribetia.handlers.ShowRateDialogRunnable;
import app.bribetia.handlers.ProgressRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class ShareActivity extends Activity implements View.OnClickListener {
    public int counter = 0;
    public FrameLayout saveImageFrame;
    public ImageView hikeButton, shareMoreButton, facebookButton, whatsappButton, instagramButton,finalImage;
    public InterstitialAd interstitialAd;
    public TextView pathText, albumButton;
    public ProgressBar progressBar;
    public Intent shareIntent;
    /**
     * Static, so other code that reads it sees the value from the latest onCreate, which starts
     * from the stored "dialog_count" or from 1.
     */
    public static int dialogCount;
    public String logTag = "Shareactiity";
    public Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Built on every click, including the album and chooser cases that don't use it. The
        // authority string must match the provider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "valvovex.couplephotosuit.fileprovider", new File(RatePrefs.scannedPath));
        shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.TEXT", "Couple Photo Suit" + " Created By : " + "https://play.google.com/store/apps/details?id=valvovex.couplephotosuit&hl=en");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        String str;
        switch (view.getId()) {
            case R.id.album_btn:
                startActivity(new Intent(this, My_Creation_Activity.class));
                // The creation screen is started first; interstitialAd is shown only when it is
                // set and loaded.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    return;
                }
                return;
            case R.id.iv_Hike:
                str = "Hike doesn't installed";
                try {
                    // setPackage limits the intent to one app. If that app is absent,
                    // startActivity throws ActivityNotFoundException, which the catch turns into a
                    // long toast; the cases below follow the same pattern with their own package
                    // and message.
                    shareIntent.setPackage("com.bsb.hike");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, str, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_Share_More:
                File file = new File(RatePrefs.scannedPath);
                Uri uri2 = FileProvider.getUriForFile(this, "valvovex.couplephotosuit.fileprovider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.TEXT", "Couple Photo Suit" + " Create By : " + "https://play.google.com/store/apps/details?id=valvovex.couplephotosuit&hl=en");
                intent.putExtra("android.intent.extra.STREAM", uri2);
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.iv_facebook:
                str = "Facebook doesn't installed";
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, str, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_instagram:
                str = "Instagram doesn't installed";
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, str, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_whatsapp:
                str = "WhatsApp doesn't installed";
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, str, Toast.LENGTH_LONG).show();
                    return;
                }
            // Any other id, such as the final image that also uses this listener, does nothing
            // beyond building shareIntent.
            default:
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        // Loading starts here so the ad may be ready by the time the album button is pressed;
        // ShareAdListener is given this activity for ad events.
        this.interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new ShareAdListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.saveImageFrame = (FrameLayout) findViewById(R.id.saveimageframe);
        // ProgressRunnable runs on its own thread with a reference to this activity, and
        // progressBar and saveImageFrame are looked up just before it starts.
        new Thread(new ProgressRunnable(this)).start();
        this.pathText = (TextView) findViewById(R.id.ic_path);
        // The path and bitmap come from static fields filled elsewhere, so this screen shows
        // whatever was saved last.
        this.pathText.setText(RatePrefs.scannedPath);
        this.finalImage = (ImageView) findViewById(R.id.ivFinalImage);
        this.finalImage.setImageBitmap(SetSuitActivity.savedBitmap);
        this.finalImage.setOnClickListener(this);

        this.whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.instagramButton = (ImageView) findViewById(R.id.iv_instagram);
        this.instagramButton.setOnClickListener(this);
        this.hikeButton = (ImageView) findViewById(R.id.iv_Hike);
        this.hikeButton.setOnClickListener(this);
        this.shareMoreButton = (ImageView) findViewById(R.id.iv_Share_More);
        this.shareMoreButton.setOnClickListener(this);
        this.albumButton = (TextView) findViewById(R.id.album_btn);
        this.albumButton.setOnClickListener(this);

        // Defaults to 1 when nothing is stored, so a first visit schedules the dialog.
        dialogCount = getSharedPreferences(getPackageName(), MODE_PRIVATE).getInt("dialog_count", 1);
        Log.d(this.logTag, "onCreate: pref" + dialogCount);
        // The check uses the value just read, before the increment below. isFinishing keeps a
        // dialog from being posted for an activity that is already closing, and the 3000 ms delay
        // lets the screen appear first.
        if (dialogCount == 1 && !isFinishing()) {
            Log.d(logTag, "onCreate: pref");
            new Handler().postDelayed(new ShowRateDialogRunnable(this), 3000);
        }
        // Once rated, the dialog counter cycles through 1..5
        if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("isRated", false)) {
            dialogCount++;
            // For example, a stored 5 becomes 6 and resets to 1, so while isRated is true the
            // dialog is scheduled on every fifth visit.
            if (dialogCount == 6) {
                dialogCount = 1;
            }
            RatePrefs.saveInt(this, "dialog_count", dialogCount);
        }

        // The blink animation keeps the album button flashing to draw attention to it.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        albumButton.startAnimation(animation);
    }


}
