/*
 * Runs the editing screen where a suit picture and a girl's and a boy's face photo are placed over
 * a background chosen on an earlier screen, then decorated and saved. onCreate looks up every view
 * and sizes the frames from the screen width. It fills the background and sticker lists from asset
 * folders, draws the effect thumbnails, and registers the activity as click listener for every
 * button. Face photos go from the gallery through crop and erase screens and come back to
 * onActivityResult, where the static girlBitmap and boyBitmap are shown. onClick switches the tool
 * panels, picks which of the three images can be dragged, applies colour filters to the background
 * and, for save, draws stickerFrame into a JPEG and opens the share screen. Stickers and texts are
 * views in stickerFrame whose random ids are kept in stickerIds so their handles can be hidden
 * together.
 */
package valvovex.couplephotosuit.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import valvovex.couplephotosuit.R;
import valvovex.couplephotosuit.MyTouch.HorizontalListView;
import valvovex.couplephotosuit.Text.TextActivity;

import app.bribetia.handlers.RatePrefs;
import app.bribetia.handlers.SetSuitCancelListener;
import app.bribetia.handlers.SetSuitTouchListener;
import app.bribetia.handlers.SetSuitAssetPickListener;
import app.bribetia.handlers.SetSuitStickerPickListener;
import app.bribetia.handlers.MediaScanListener;
import app.bribetia.handlers.SetSuitControlsClickListener;
import app.bribetia.handlers.StickerAnimationListener;
import app.bribetia.handlers.SetSuitControlsTapListener;
import app.bribetia.handlers.SelectBgOpenListener;
import app.bribetia.views.ControlItems;
import app.bribetia.views.StickerAdapter;
import app.bribetia.views.ControlImageView;
import app.bribetia.views.BackgroundAdapter;
import app.bribetia.touch.DragTouchListener;
import common.util.image.effects.ImageUtils;
import common.util.image.effects.SepiaEffect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Acts as its own View.OnClickListener: onCreate registers it on every tool button, radio button
 * and effect thumbnail, and onClick tells them apart by view id.
 */
public class SetSuitActivity
        extends Activity
        implements View.OnClickListener{

    /**
     * Replaced with the freshly drawn frame in the save branch before the file is written, so it
     * changes even when writing then fails.
     */
    public static  Bitmap savedBitmap;
    /**
     * Asset paths of the form "twins/<name>", filled in onCreate in the order AssetManager.list
     * returns them; they back the adapter of backgroundList.
     */
    public ArrayList<String> backgroundPaths;
    public ImageView bgImage;
    /**
     * Grows by one id for every sticker or text added and is never shrunk here, so it can hold ids
     * of views already removed from stickerFrame.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();
    /**
     * Asset paths of the form "stikerlist/<name>", filled in onCreate and handed to the
     * StickerAdapter of stickerList.
     */
    public ArrayList<String> stickerPaths = new ArrayList<>();
    /**
     * addStickerView reads this field, so it must hold the chosen image before that call; nothing
     * in this class assigns it.
     */
    public Bitmap stickerBitmap;
    /**
     * The sticker most recently added, or the one being edited. A confirmed text result removes
     * whatever this holds before adding the new view.
     */
    public ControlImageView currentStickerView;
    /**
     * A non-negative random id, assigned as the view id of the sticker just created.
     */
    public int currentStickerId;
    /**
     * Loaded once in onCreate and shared by all stickers, so each call to addStickerView restarts
     * the same object and sets a new listener on it.
     */
    public Animation zoomOutAnimation;
    /**
     * Stickers and texts are added to this frame. The save branch draws this frame alone, so only
     * its content reaches the saved file.
     */
    public FrameLayout stickerFrame;
    public ImageView effect1Image;
    public ImageView effect2Image;
    public ImageView effect3Image;
    public ImageView effect4Image;
    public ImageView effect5Image;
    public ImageView effect6Image;
    public ImageView effect7Image;
    public ImageView effect8Image;
    public ImageView effect9Image;
    public ImageView effect10Image;
    public ImageView effect11Image;
    public ImageView effect12Image;
    /**
     * The row of effect thumbnails, shown by the filter button and hidden by the other panel
     * buttons.
     */
    public HorizontalScrollView effectScroll;
    public ImageView eraseBoyButton;
    public ImageView eraseGirlButton;
    /**
     * Sized in onCreate to 85% of the screen width with a 3:4 width-to-height shape.
     */
    public FrameLayout photoFrame;
    public ImageView saveButton;
    public ImageView stickerImage;
    public ImageView textImage;

    /**
     * Shared by every sticker view. onEdit hides all handles and reopens the text screen with
     * request 2. The result for 2 then replaces the edited sticker with a new view.
     */
    public ControlItems.ControlListener controlListener = new ControlItems.ControlListener()
    {

        public void onClose()
        {
        }

        public void onEdit(ControlImageView image)
        {
            hideAllControls();
            currentStickerView = image;
            Intent intent = new Intent(SetSuitActivity.this, TextActivity.class);
            startActivityForResult(intent, 2);
        }
    };
    /**
     * Horizontal list of the "twins" asset backgrounds; its item clicks go to
     * SetSuitAssetPickListener.
     */
    public HorizontalListView backgroundList;
    public HorizontalListView stickerList;
    /**
     * Display width in pixels, set in onCreate; static, so it holds the value from the latest
     * onCreate.
     */
    public static int screenWidth;

    /**
     * The background image, shown from SelectbgActivity.backgroundBitmap. Every effect button
     * targets this view only, so the faces, the suit and the stickers are not filtered.
     */
    public ImageView suitBackground;
    public ImageView filterImage;
    public ImageView galleryOpenButton;
    public Bitmap suitBitmap;
    /**
     * Hold the last photos loaded from the gallery pick results; the image views show whatever
     * these hold when a crop or erase screen returns.
     */
    public static //bitmap for suit first image
    Bitmap girlBitmap, boyBitmap;

    public  ImageView girlImage, boyImage;
    public  ImageView boyPickButton;
    public  ImageView girlPickButton;

    /**
     * The suit picture. It is draggable from onCreate on, and it loses its drag listener whenever
     * a face result returns or a face radio is chosen.
     */
    public ImageView mainImage;
    public  RadioButton girlFaceRadio;
    public  RadioButton boyFaceRadio;
    public  RadioButton suitRadio;
    public ImageView eraseImage;

    /**
     * eraseBothLayout holds the two erase buttons; open2Layout is shown by the background, text
     * and sticker buttons and hidden by the erase button.
     */
    public  RelativeLayout eraseBothLayout, open2Layout;

    /**
     * Adds stickerBitmap as a new sticker with a zoom-out entrance. The id is kept in stickerIds
     * so hideAllControls can find the view later.
     */
    public static void addStickerView(SetSuitActivity activity) {


        // The shared controlListener lets the edit action of this sticker reopen the text screen.
        activity.currentStickerView = new ControlImageView(activity, activity.controlListener);
        activity.currentStickerView.setImageBitmap(activity.stickerBitmap);
        // Negative values are mirrored: for -5 the next line gives -5 - (2 * -5) = 5, so ids come
        // out non-negative.
        activity.currentStickerId = new Random().nextInt();
        if (activity.currentStickerId < 0) {
            activity.currentStickerId -= 2 * activity.currentStickerId;
        }
        // The view id is what hideAllControls passes to findViewById to find this sticker again.
        activity.currentStickerView.setId(activity.currentStickerId);
        activity.stickerIds.add(activity.currentStickerId);

        // Picked stickers get SetSuitControlsClickListener, while text stickers added in
        // onActivityResult get SetSuitControlsTapListener.
        activity.currentStickerView.setOnClickListener(new SetSuitControlsClickListener(activity));
        activity.stickerFrame.addView(activity.currentStickerView);
        // The view must already be in stickerFrame before the entrance animation starts on it.
        activity.currentStickerView.startAnimation(activity.zoomOutAnimation);
        activity.zoomOutAnimation.setAnimationListener(new StickerAnimationListener(activity));

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Calls the base class first, then handles the request codes in turn.
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 122 and 123 pick the girl and boy photos, 125 and 126 return from
        // cropping, 130 and 131 return from erasing, 2 returns from the text screen. The pick
        // codes need RESULT_OK and a Uri, and 2 needs RESULT_OK; the others act on any result code.
        if (requestCode == 122 && resultCode == RESULT_OK && data != null && data.getData() != null)
        {
            Uri imageUri = data.getData();

            try
            {
                // Loads the picked photo at full size. If it throws, girlBitmap keeps its earlier
                // value and the crop screen does not open.
                girlBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // The crop screen returns with code 125, which then shows girlBitmap as it stands
                // at that moment.
                startActivityForResult(new Intent(this, CropImgActivity.class), 125);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getData() != null)
        {
            Uri imageUri = data.getData();

            try
            {
                // Same as the girl branch: on failure boyBitmap keeps its earlier value and no
                // crop screen opens.
                boyBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // The boy crop screen returns with code 126.
                startActivityForResult(new Intent(this, CropImgActivityboy.class), 126);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        // Runs for any result code, so a cancelled crop still shows the photo loaded at pick time.
        if (requestCode == 125)
        {
            girlImage.setImageBitmap(girlBitmap);
            // Dragging of the suit image stops once a face is set, until the suit radio is chosen.
            mainImage.setOnTouchListener(null);


        }
        // The boy counterpart of 125; it also detaches the suit's drag listener.
        if (requestCode == 126)
        {
            boyImage.setImageBitmap(boyBitmap);
            mainImage.setOnTouchListener(null);


        }

        // After erasing, girlBitmap is shown again as it stands on return.
        if (requestCode == 130)
        {
            girlImage.setImageBitmap(girlBitmap);
            mainImage.setOnTouchListener(null);

       }
        // The boy counterpart of 130.
        if (requestCode == 131)
        {
            boyImage.setImageBitmap(boyBitmap);
            mainImage.setOnTouchListener(null);

        }

        // A confirmed return from the text screen adds a sticker; a cancelled one adds none.
        // An edited sticker (currentStickerView, set by onEdit) is replaced.
        if (requestCode != 2 || resultCode != RESULT_OK) {

            return;
        }
        // When the text button started this request, currentStickerView is null here; for an edit
        // it is the sticker being replaced. The old sticker's id stays in stickerIds.
        stickerFrame.removeView(currentStickerView);
        currentStickerView = new ControlImageView(this, controlListener);
        // The new text image is read from the static TextActivity.textBitmap after the text screen
        // returns.
        currentStickerView.setImageBitmap(TextActivity.textBitmap);
        // Same mirroring as in addStickerView: -5 becomes 5.
        currentStickerId = new Random().nextInt();
        if (currentStickerId < 0) {
            currentStickerId -= 2 * currentStickerId;
        }
        currentStickerView.setId(currentStickerId);
        stickerIds.add(currentStickerId);
        // Text stickers are added without the zoom-out entrance that picked stickers get.
        currentStickerView.setOnClickListener(new SetSuitControlsTapListener(this));
        stickerFrame.addView(currentStickerView);

    }

    /**
     * super.onBackPressed is not called, so the back key only shows this dialog; whatever happens
     * next is left to the two button listeners.
     */
    public void onBackPressed()
    {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder.setMessage("Are you sure you want Leave this page");
        localBuilder.setPositiveButton("YES", new SelectBgOpenListener(this));
        localBuilder.setNegativeButton("NO", new SetSuitCancelListener(this));
        localBuilder.show();
    }

    /**
     * Panel buttons show their own panel and hide the others; the radio buttons move the drag
     * listener; the effect buttons filter suitBackground.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The panels are hidden and every sticker handle is hidden before the frame is drawn,
            // so no handle ends up in the saved image.
            case R.id.save:
                backgroundList.setVisibility(View.GONE);
                eraseBothLayout.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                effectScroll.setVisibility(View.GONE);
                hideAllControls();
                // Saving stops unless both faces are set.
                if (girlImage.getDrawable() == null || boyImage.getDrawable() == null) {
                    Toast.makeText(this, "Please Select Both Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The snapshot takes stickerFrame's current size; for a 918 x 1224 frame,
                // ARGB_8888 at 4 bytes per pixel takes 4,494,528 bytes.
                Bitmap bitmap = Bitmap.createBitmap(stickerFrame.getWidth(), stickerFrame.getHeight(), Bitmap.Config.ARGB_8888);

                // Drawing the frame draws its children too, so every sticker and text inside it
                // lands in the bitmap.
                stickerFrame.draw(new Canvas(bitmap));
                savedBitmap = bitmap;

                Log.v("TAG", "saveImageInCache is called");
                // The folder is placed under the root of external storage; mkdirs has no effect
                // when the folder already exists.
                File file = Environment.getExternalStorageDirectory();

                File saveFile = new File(file.getAbsolutePath() + "/BribeTiaSuit");

                saveFile.mkdirs();

                // The name has one-second resolution, so two saves within the same second get the
                // same name and the second overwrites the first.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                String fileName = ImageUtils.withExtension(timestamp, ".jpeg");
                File cacheFile = new File(saveFile, fileName);

                // The file Uri and RatePrefs.scannedPath are built from the same pieces as
                // cacheFile, so all three name the same file.
                String uri = "file://" + file.getAbsolutePath() + "/BribeTiaSuit/" + fileName;

                // Set before the write, so it names the new file even if writing fails.
                RatePrefs.scannedPath = file.getAbsolutePath() + "/BribeTiaSuit/" + fileName;
                Log.d("cache uri=", uri);
                try {
                    // try-with-resources closes the stream whether or not compressing succeeds.
                    try (OutputStream localOutputStream = new FileOutputStream(cacheFile)) {

                        // Written as JPEG at quality 100, the highest setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, localOutputStream);
                        localOutputStream.flush();
                    }
                    // The new file is announced to the media scanner by broadcast and also scanned
                    // through MediaScannerConnection, whose callback goes to MediaScanListener.
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(uri)));

                    MediaScannerConnection.scanFile(this, new String[]{RatePrefs.scannedPath}, null, new MediaScanListener(this));


                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(uri)));
                } catch (Exception localException) {
                    localException.printStackTrace();
                    // The share screen opens only when the file was written.
                    Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Reached only when the whole try block completed.
                startActivity(new Intent(this, ShareActivity.class));

                break;

            // This button only closes every panel.
            case R.id.glryopen:
                backgroundList.setVisibility(View.GONE);
                eraseBothLayout.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                effectScroll.setVisibility(View.GONE);
                break;

            case R.id.girlpic1:
                // The gallery pick comes back as request 122 and is handled in onActivityResult.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 122);

                break;
            case R.id.boypic1:
                // The boy pick comes back as request 123.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 123);

                break;
            // Each radio choice detaches the drag listener from the other two images and gives
            // the chosen one a new one, so only it is movable.
            case R.id.radiogface:
                // Each choice attaches a new DragTouchListener instance to the chosen image.
                girlImage.setOnTouchListener(new DragTouchListener());
                boyImage.setOnTouchListener(null);
                mainImage.setOnTouchListener(null);
                break;
            case R.id.radiobface:

                boyImage.setOnTouchListener(new DragTouchListener());
                girlImage.setOnTouchListener(null);
                mainImage.setOnTouchListener(null);
                break;

            case R.id.radiosuit:
                mainImage.setOnTouchListener(new DragTouchListener());
                girlImage.setOnTouchListener(null);
                boyImage.setOnTouchListener(null);
                break;
            // Opens the background list together with open2Layout and closes the erase, sticker
            // and effect panels.
            case R.id.imgbg:

                backgroundList.setVisibility(View.VISIBLE);
                open2Layout.setVisibility(View.VISIBLE);
                eraseBothLayout.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                effectScroll.setVisibility(View.GONE);

                break;

            // open2Layout keeps whatever visibility it had, since this branch does not change it.
            case R.id.imgfil:
                effectScroll.setVisibility(View.VISIBLE);
                backgroundList.setVisibility(View.GONE);
                eraseBothLayout.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                break;

            // Unlike the other panel buttons, this one hides open2Layout.
            case R.id.eraseimg:
                backgroundList.setVisibility(View.GONE);
                open2Layout.setVisibility(View.GONE);
                eraseBothLayout.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                effectScroll.setVisibility(View.GONE);
                break;

            // Erasing needs a face already shown; the erase screen returns as 130.
            case R.id.erase1:
                if (girlImage.getDrawable() != null) {
                    startActivityForResult(new Intent(this, EraseActivity.class), 130);
                    break;
                }
                Toast.makeText(this, "First Select Image", Toast.LENGTH_SHORT).show();
                break;
            // The boy face uses its own erase screen, returning as 131.
            case R.id.erase2:
                if (boyImage.getDrawable() != null) {
                    startActivityForResult(new Intent(this, EraseActivitysecpic.class), 131);
                    break;
                }
                Toast.makeText(this, "First Select Image", Toast.LENGTH_SHORT).show();
                break;
            case R.id.textimg:
                backgroundList.setVisibility(View.GONE);
                open2Layout.setVisibility(View.VISIBLE);
                eraseBothLayout.setVisibility(View.GONE);
                effectScroll.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                // A new text, so no sticker is replaced when it returns.
                currentStickerView = null;
                Intent localIntent = new Intent(this, TextActivity.class);
                startActivityForResult(localIntent, 2);
                break;


            // Sticker picks from this list are handled by SetSuitStickerPickListener.
            case R.id.stickerimg:
                backgroundList.setVisibility(View.GONE);
                open2Layout.setVisibility(View.VISIBLE);
                eraseBothLayout.setVisibility(View.GONE);
                stickerList.setVisibility(View.VISIBLE);
                effectScroll.setVisibility(View.GONE);
                break;

            // Each matrix is given as rows of five values. Here the three colour rows are
            // identical and their weights sum to 1.0 (0.213 + 0.715 + 0.072).
            case R.id.effect1:
                ImageUtils.applyColorMatrix(new float[]{
                        0.213f, 0.715f, 0.072f, 0.0f, 0.0F,
                        0.213f, 0.715f, 0.072f, 0.0f, 0.0F,
                        0.213f, 0.715f, 0.072f, 0.0f, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.0f, 0.0F
                }, suitBackground);
                break;


            case R.id.effect2:
                // Unlike the other effects, sepia goes through SepiaEffect.INSTANCE rather than a
                // matrix written here.
                SepiaEffect.INSTANCE.apply(suitBackground);

                break;

            case R.id.effect3:
                ImageUtils.applyColorMatrix(new float[]{
                        0.5f, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.2f, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, -1.8f, 0.0F, 0.0F,
                        -1.0f, 0.0F, 0.0F, 1.0f, 0.0F,
                }, suitBackground);
                break;

            case R.id.effect4:
                // Each colour row scales its own channel by 3.2 with an offset of 255 * -1.1 =
                // -280.5.
                ImageUtils.applyColorMatrix(new float[]{
                        3.2f, 0.0F, 0.0F, 0.0F, (255F * (-1.1F)),
                        0.0F, 3.2f, 0.0F, 0.0F, (255F * (-1.1F)),
                        0.0F, 0.0F, 3.2f, 0.0F, (255F * (-1.1F)),
                        0.0F, 0.0F, 0.0F, 1F, 0.0F
                }, suitBackground);
                break;

            case R.id.effect5:
                // Each colour row scales its own channel by 1.5 with an offset of 255 * -0.25 =
                // -63.75.
                ImageUtils.applyColorMatrix(new float[]{
                        1.5f, 0.0F, 0.0F, 0.0F, (255F * (-0.25F)),
                        0.0F, 1.5f, 0.0F, 0.0F, (255F * (-0.25F)),
                        0.0F, 0.0F, 1.5f, 0.0F, (255F * (-0.25F)),
                        0.0F, 0.0F, 0.0F, 1F, 0.0F
                }, suitBackground);
                break;


            case R.id.effect6:
                // The colour rows double each channel; the fourth row scales the fourth channel by
                // 0.5.
                ImageUtils.applyColorMatrix(new float[]{
                        2.0f, 0.0F, 0.0F, 0.0F, 0,
                        0.0F, 2.0f, 0.0F, 0.0F, 0,
                        0.0F, 0.0F, 2.0f, 0.0F, 0,
                        0.0F, 0.0F, 0.0F, 0.5f, 0.0F,

                }, suitBackground);
                break;

            case R.id.effect7:
                // The first three rows are the same as in effect 6.
                ImageUtils.applyColorMatrix(new float[]{
                        2.0f, 0.0F, 0.0F, 0.0F, 0,
                        0.0F, 2.0f, 0.0F, 0.0F, 0,
                        0.0F, 0.0F, 2.0f, 0.0F, 0,
                        0.0F, 0.0F, 0.0F, 1F, 0, (-0.1F), (-0.1F), (-0.1F), 0.0F, 1.0F,

                }, suitBackground);
                break;

            case R.id.effect8:
                // The colour rows take no input and give constants of 60, 60 and 90; the fourth
                // row subtracts the weighted colours from 255.
                ImageUtils.applyColorMatrix(new float[]{
                        0.0f, 0.0F, 0.0F, 0.0F, 60.0F,
                        0.0F, 0.0f, 0.0F, 0.0F, 60.0F,
                        0.0F, 0.0F, 0.0f, 0.0F, 90.0F,
                        (-0.213F), (-0.715F), (-0.072F), 0.0f, 255F,
                }, suitBackground);
                break;

            case R.id.effect9:
                // Effects 9, 10 and 11 share the same colour rows (offsets -60, -60, -90) and
                // differ only in the fourth row.
                ImageUtils.applyColorMatrix(new float[]{
                        1.0F, 0.0F, 0.0F, 0.0F, -60.0F,
                        0.0F, 1.0F, 0.0F, 0.0F, -60.0F,
                        0.0F, 0.0F, 1.0F, 0.0F, -90.0F,
                        0.0F, 0.0F, 0.0F, 1.0f, 0.0F
                }, suitBackground);
                break;
            case R.id.effect10:
                ImageUtils.applyColorMatrix(new float[]{
                        1.0F, 0.0F, 0.0F, 0.0F, -60.0F,
                        0.0F, 1.0F, 0.0F, 0.0F, -60.0F,
                        0.0F, 0.0F, 1.0F, 0.0F, -90.0F,
                        0.213F, 0.715F, 0.072F, 0.0F, 255F
                }, suitBackground);
                break;

            case R.id.effect11:
                ImageUtils.applyColorMatrix(new float[]{
                        1.0F, 0.0F, 0.0F, 0.0F, -60.0F,
                        0.0F, 1.0F, 0.0F, 0.0F, -60.0F,
                        0.0F, 0.0F, 1.0F, 0.0F, -90.0F,
                        (-0.213F), (-0.715F), (-0.072F), 0.0F, 255F

                }, suitBackground);
                break;

            case R.id.effect12:
                // The colour rows pass red and green unchanged and add 90 to blue; the fourth row
                // matches the one in effect 10.
                ImageUtils.applyColorMatrix(new float[]{
                        1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.0F, 0.0F, 90.0F,
                        0.213F, 0.715F, 0.072F, 0f, 255F

                }, suitBackground);
                break;


            default:
                break;
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_set_suit);
        mainImage = (ImageView) findViewById(R.id.setsuit);
        girlImage = (ImageView) findViewById(R.id.girdpic);
        boyImage = (ImageView) findViewById(R.id.boypic);
        suitBackground = (ImageView) findViewById(R.id.suitbg);
        // Shows the background chosen on the previous screen, read from the static
        // SelectbgActivity.backgroundBitmap.
        suitBackground.setImageBitmap(SelectbgActivity.backgroundBitmap);
        // All three images start draggable; the radio buttons and the face results later narrow
        // this down.
        mainImage.setOnTouchListener(new DragTouchListener());
        zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_zoom_out);
        girlImage.setOnTouchListener(new DragTouchListener());

        boyImage.setOnTouchListener(new DragTouchListener());
        Display localDisplay = getWindowManager().getDefaultDisplay();
        // The frame sizes below are derived from this width.
        screenWidth = localDisplay.getWidth();
        this.photoFrame = ((FrameLayout) findViewById(R.id.framelayout));
        // For a width of 1080: 1080 * 0.85 = 918 wide and 918 * 4 / 3 = 1224 high, both cast down
        // to int.
        FrameLayout.LayoutParams localLayoutParams1 = new FrameLayout.LayoutParams((int) (screenWidth * 0.85D), (int) (screenWidth * 0.85D * 4.0D / 3.0D));
        this.photoFrame.setLayoutParams(localLayoutParams1);
        this.effectScroll = ((HorizontalScrollView) findViewById(R.id.hleffect));
        this.stickerFrame = ((FrameLayout) findViewById(R.id.mainframe));
        LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Centres the wrap-content sticker frame. The saved bitmap takes
        // this frame's size.
        localLayoutParams2.gravity = Gravity.CENTER;
        this.stickerFrame.setLayoutParams(localLayoutParams2);
        // Touches on the sticker frame go to SetSuitTouchListener.
        this.stickerFrame.setOnTouchListener(new SetSuitTouchListener(this));
        // The background gets the same size as photoFrame, for example 918 x 1224 on a 1080-wide
        // screen.
        FrameLayout.LayoutParams localLayoutParams3 = new FrameLayout.LayoutParams((int) (screenWidth * 0.85D), (int) (screenWidth * 0.85D * 4.0D / 3.0D));

        this.suitBackground.setLayoutParams(localLayoutParams3);
        // Opaque white, drawn behind any transparent parts of the background.
        this.suitBackground.setBackgroundColor(Color.WHITE);
        this.backgroundList = ((HorizontalListView) findViewById(R.id.bglist));
        this.stickerList = ((HorizontalListView) findViewById(R.id.stickrgrid));
        eraseBothLayout = (RelativeLayout) findViewById(R.id.eraseboth);
        open2Layout = (RelativeLayout) findViewById(R.id.open2btn);
        galleryOpenButton = (ImageView) findViewById(R.id.glryopen);
        girlPickButton = (ImageView) findViewById(R.id.girlpic1);
        boyPickButton = (ImageView) findViewById(R.id.boypic1);
        girlFaceRadio = (RadioButton) findViewById(R.id.radiogface);
        boyFaceRadio = (RadioButton) findViewById(R.id.radiobface);
        suitRadio = (RadioButton) findViewById(R.id.radiosuit);
        bgImage = (ImageView) findViewById(R.id.imgbg);
        eraseImage = (ImageView) findViewById(R.id.eraseimg);
        eraseGirlButton = (ImageView) findViewById(R.id.erase1);
        eraseBoyButton = (ImageView) findViewById(R.id.erase2);
        stickerImage = (ImageView) findViewById(R.id.stickerimg);
        textImage = (ImageView) findViewById(R.id.textimg);
        saveButton = (ImageView) findViewById(R.id.save);
        filterImage = (ImageView) findViewById(R.id.imgfil);
        effect1Image = (ImageView) findViewById(R.id.effect1);
        effect2Image = (ImageView) findViewById(R.id.effect2);
        effect3Image = (ImageView) findViewById(R.id.effect3);
        effect4Image = (ImageView) findViewById(R.id.effect4);

        effect5Image = (ImageView) findViewById(R.id.effect5);
        effect6Image = (ImageView) findViewById(R.id.effect6);
        effect7Image = (ImageView) findViewById(R.id.effect7);
        effect8Image = (ImageView) findViewById(R.id.effect8);
        effect9Image = (ImageView) findViewById(R.id.effect9);
        effect10Image = (ImageView) findViewById(R.id.effect10);
        effect11Image = (ImageView) findViewById(R.id.effect11);
        effect12Image = (ImageView) findViewById(R.id.effect12);
        backgroundPaths = new ArrayList<>();
        AssetManager localAssetManager = getResources().getAssets();
        int i;
        try {

            // list returns the entry names in the folder; each is prefixed with the folder so the
            // adapter gets a full asset path.
            String[] files = localAssetManager.list("twins");

            if(files!=null){
                for ( i = 0; i < files.length; i++) {
                    String filePath = "twins/" + files[i];
                    backgroundPaths.add(filePath);

                }
            }
        }catch (IOException e){
            // On failure the list stays empty and the adapter gets no items.
            e.printStackTrace();
        }

        // The adapter gets the same list object, so backgroundPaths and the list rows match by
        // position.
        BackgroundAdapter imageAdapter = new BackgroundAdapter(backgroundPaths, this);
        this.backgroundList.setAdapter(imageAdapter);
        this.backgroundList.setOnItemClickListener(new SetSuitAssetPickListener(this));
        this.stickerPaths = new ArrayList<>();
        AssetManager localAssetManager2 = getResources().getAssets();
        int x;
        try
        {

            // Same listing as for backgrounds, from the "stikerlist" asset folder.
            String[] files = localAssetManager2.list("stikerlist");

            if(files!=null){
                for ( x = 0; x < files.length; x++) {
                    String filePath = "stikerlist/" + files[x];
                    stickerPaths.add(filePath);

                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }


        StickerAdapter localGridAdapter = new StickerAdapter(this, stickerPaths);
        this.stickerList.setAdapter(localGridAdapter);
        this.stickerList.setOnItemClickListener(new SetSuitStickerPickListener(this));
        // Every view registered here has a case in onClick.
        this.galleryOpenButton.setOnClickListener(this);
        this.boyPickButton.setOnClickListener(this);
        this.girlPickButton.setOnClickListener(this);
        this.boyFaceRadio.setOnClickListener(this);
        this.girlFaceRadio.setOnClickListener(this);
        this.suitRadio.setOnClickListener(this);

        this.bgImage.setOnClickListener(this);
        this.eraseImage.setOnClickListener(this);
        this.eraseBoyButton.setOnClickListener(this);
        this.eraseGirlButton.setOnClickListener(this);

        this.stickerImage.setOnClickListener(this);
        this.textImage.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.filterImage.setOnClickListener(this);
        this.effect1Image.setOnClickListener(this);
        this.effect2Image.setOnClickListener(this);
        this.effect3Image.setOnClickListener(this);
        this.effect4Image.setOnClickListener(this);
        this.effect5Image.setOnClickListener(this);
        this.effect6Image.setOnClickListener(this);
        this.effect7Image.setOnClickListener(this);
        this.effect8Image.setOnClickListener(this);
        this.effect9Image.setOnClickListener(this);
        this.effect10Image.setOnClickListener(this);
        this.effect11Image.setOnClickListener(this);
        this.effect12Image.setOnClickListener(this);


        // Thumbnail N uses the matrix that onClick applies for effect N, so changing a matrix in
        // onClick means changing its thumbnail here too.
        ImageUtils.applyColorMatrix(new float[]{
                3.2f, 0.0F, 0.0F, 0.0F, (255F * (-1.1F)),
                0.0F, 3.2f, 0.0F, 0.0F, (255F * (-1.1F)),
                0.0F, 0.0F, 3.2f, 0.0F, (255F * (-1.1F)),
                0.0F, 0.0F, 0.0F, 1.0f, 0.0F},
                effect4Image);
        ImageUtils.applyColorMatrix(new float[]{
                0.213f, 0.715f, 0.072f, 0.0f, 0.0F,
                0.213f, 0.715f, 0.072f, 0.0f, 0.0F,
                0.213f, 0.715f, 0.072f, 0.0f, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0f, 0.0F
        }, effect1Image);

        // The sepia thumbnail goes through the same SepiaEffect.INSTANCE call as the effect 2
        // button.
        SepiaEffect.INSTANCE.apply(effect2Image);

        ImageUtils.applyColorMatrix(new float[]{
                0.5f, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.2f, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, -1.8f, 0.0F, 0.0F,
                -1.0f, 0.0F, 0.0F, 1.0f, 0.0F,
        }, effect3Image);

        ImageUtils.applyColorMatrix(new float[]{
                2.0f, 0.0F, 0.0F, 0.0F, 0,
                0.0F, 2.0f, 0.0F, 0.0F, 0,
                0.0F, 0.0F, 2.0f, 0.0F, 0,
                0.0F, 0.0F, 0.0F, 0.5f, 0.0F,
        }, effect6Image);

        ImageUtils.applyColorMatrix(new float[]{
                2.0f, 0.0F, 0.0F, 0.0F, 0,
                0.0F, 2.0f, 0.0F, 0.0F, 0,
                0.0F, 0.0F, 2.0f, 0.0F, 0,
                0.0F, 0.0F, 0.0F, 1F, 0, (-0.1F), (-0.1F), (-0.1F), 0.0F, 1.0F,
        }, effect7Image);

        ImageUtils.applyColorMatrix(new float[]{
                0.0f, 0.0F, 0.0F, 0.0F, 60.0F,
                0.0F, 0.0f, 0.0F, 0.0F, 60.0F,
                0.0F, 0.0F, 0.0f, 0.0F, 90.0F,
                (-0.213F), (-0.715F), (-0.072F), 0.0f, 255F,
        }, effect8Image);

        ImageUtils.applyColorMatrix(new float[]{
                1.0F, 0.0F, 0.0F, 0.0F, -60.0F,
                0.0F, 1.0F, 0.0F, 0.0F, -60.0F,
                0.0F, 0.0F, 1.0F, 0.0F, -90.0F,
                0.0F, 0.0F, 0.0F, 1.0f, 0.0F
        }, effect9Image);

        ImageUtils.applyColorMatrix(new float[]{
                1.0F, 0.0F, 0.0F, 0.0F, -60.0F,
                0.0F, 1.0F, 0.0F, 0.0F, -60.0F,
                0.0F, 0.0F, 1.0F, 0.0F, -90.0F,
                0.213F, 0.715F, 0.072F, 0.0F, 255F
        }, effect10Image);


        ImageUtils.applyColorMatrix(new float[]{
                1.0F, 0.0F, 0.0F, 0.0F, -60.0F,
                0.0F, 1.0F, 0.0F, 0.0F, -60.0F,
                0.0F, 0.0F, 1.0F, 0.0F, -90.0F,
                (-0.213F), (-0.715F), (-0.072F), 0.0F, 255F
        }, effect11Image);

        ImageUtils.applyColorMatrix(new float[]{
                1.5f, 0.0F, 0.0F, 0.0F, (255F * (-0.25F)),
                0.0F, 1.5f, 0.0F, 0.0F, (255F * (-0.25F)),
                0.0F, 0.0F, 1.5f, 0.0F, (255F * (-0.25F)),
                0.0F, 0.0F, 0.0F, 1F, 0.0F,
        }, effect5Image);

        ImageUtils.applyColorMatrix(new float[]{
                1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 1.0F, 0.0F, 90.0F,
                0.213F, 0.715F, 0.072F, 0f, 255F
        }, effect12Image);
    }

    /**
     * Static entry that forwards to hideAllControls on the given activity.
     */
    public static void hideStickerControls(SetSuitActivity activity) {
        activity.hideAllControls();
    }
    /**
     * Walks every id in stickerIds. An id whose view was removed from stickerFrame gives null,
     * fails the instanceof check and is skipped.
     */
    public final void hideAllControls()
    {
        int i = 0;
        while (i < stickerIds.size())
        {
            // The lookup is limited to stickerFrame and its children.
            View localView = stickerFrame.findViewById(stickerIds.get(i));
            if ((localView instanceof ControlImageView)) {
                ((ControlImageView)localView).setControlItemsHidden(true);
            }
            i += 1;
        }
    }
}
