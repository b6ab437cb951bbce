package bravito.englishforkidspro.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import bravito.englishforkidspro.R;

/**
 * Starts the app; this is not a test. Robolectric is the app's host here: this launches Main as
 * the launcher does, prints what the home screen shows and writes a picture of it to
 * target/start.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.quietSounds();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        GridView gvMain = (GridView) main.findViewById(R.id.gvMain);
        for (int i = 0; i < gvMain.getCount(); i++) {
            View topic = Screens.cell(gvMain, i);
            System.out.println(Screens.text(topic, R.id.tvTopic) + ": " + Screens.stars(topic) + " stars");
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen written to target/start.png");
    }
}
