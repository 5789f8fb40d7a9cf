/*
 * Done renders the typed text into a transparent bitmap just large enough for it, keeps it in the
 * static textBitmap and finishes with RESULT_OK; an empty entry only shows a toast.
 */
package valvovex.couplephotosuit.Text;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import valvovex.couplephotosuit.R;

/**
 * Text screen: done draws the typed text into textBitmap, which SetSuitActivity adds as a
 * sticker when this screen returns.
 */
public class TextActivity extends Activity implements View.OnClickListener {
    public static Bitmap textBitmap;
    public EditText editText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text);
        editText = (EditText) findViewById(R.id.edittext);
        findViewById(R.id.done).setOnClickListener(this);
    }

    /** Done: draws the text on one line into a bitmap just big enough for it. */
    public void onClick(View view) {
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please Enter Text", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // 48 dp in pixels: 96 at density 2.0.
        paint.setTextSize(48 * getResources().getDisplayMetrics().density);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Width is the measured advance rounded up, height the ascent-to-descent span: ascent -76
        // and descent 20 give 96 px.
        textBitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                metrics.descent - metrics.ascent, Bitmap.Config.ARGB_8888);
        // A baseline at -ascent puts the tallest glyphs at the top edge and descenders at the
        // bottom edge.
        new Canvas(textBitmap).drawText(text, 0, -metrics.ascent, paint);
        setResult(RESULT_OK);
        finish();
    }
}
