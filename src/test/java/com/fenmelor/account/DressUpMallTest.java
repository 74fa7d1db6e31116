package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.Program;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.NewDressUpActivity;
import com.fenmelor.user.activity.NewMyDressUpActivity;
import com.fenmelor.user.activity.UserProfileActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * In the dress-up mall Lina buys the 3,000-gold crown; the gold leaves her balance, the
 * crown waits in her dress-up as not activated, and wearing it starts its 7 days. She buys the
 * Sunset nick with game coins: the mall's row and preview draw her name in its colours, and so
 * do her dress-up and her profile once she wears it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the names are drawn for real, so their colours can be read
public class DressUpMallTest extends StartTestBase {

    @Test
    public void linaBuysACrownAndWearsIt() {
        StubState.User lina = seededUser(1001);
        NewDressUpActivity mall = openTheMall(lina);

        Screens.tapInRow(program, mall, "X3000", R.id.iv_header_select);
        program.click(mall, R.id.buy);
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), mall.getString(R.string.sure));
        program.waitFor("the purchase", () -> {
            synchronized (server.state()) {
                return lina.unopened.containsKey(11L);
            }
        });
        assertEquals(47000, lina.gold);
        program.waitFor("the new gold", () -> "47.00K".equals(program.text(mall, R.id.tvGoldNum)));

        program.click(mall, R.id.myDressUp);
        NewMyDressUpActivity mine = await(NewMyDressUpActivity.class);
        Screens.awaitText(program, mine, mine.getString(R.string.dress_up_no_activation));
        Screens.tapText(program, mine, mine.getString(R.string.days, 7));
        Screens.tapText(program, mine, mine.getString(R.string.activation_car));
        program.waitFor("the crown worn", () -> {
            synchronized (server.state()) {
                return lina.worn.contains(11L);
            }
        });
        assertTrue(lina.goods.get(11L) > System.currentTimeMillis() + 6 * 86_400_000L);
        Screens.awaitText(program, mine, mine.getString(R.string.dress_up_activation));
    }

    @Test
    public void linaBuysTheSunsetNickAndWearsIt() {
        StubState.User lina = seededUser(1001);
        NewDressUpActivity mall = openTheMall(lina);

        Screens.tapWord(program, () -> mall.getWindow().getDecorView(), mall.getString(R.string.colour_nickname));
        Screens.tapInRow(program, mall, "X200", R.id.iv_header_select);
        program.waitFor("the row and the preview drawing Lina in the sunset colours",
                () -> namesInSunset(mall.getWindow().getDecorView(), 2));
        program.click(mall, R.id.buy);
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), mall.getString(R.string.sure));
        program.waitFor("the purchase", () -> {
            synchronized (server.state()) {
                return lina.unopened.containsKey(21L);
            }
        });
        assertEquals(100, lina.chip);

        program.click(mall, R.id.myDressUp);
        NewMyDressUpActivity mine = await(NewMyDressUpActivity.class);
        Screens.tapWord(program, () -> mine.getWindow().getDecorView(), mine.getString(R.string.colour_nickname));
        Screens.tapText(program, mine, mine.getString(R.string.days, 7));
        Screens.tapText(program, mine, mine.getString(R.string.activation_car));
        program.waitFor("the nick worn", () -> {
            synchronized (server.state()) {
                return lina.worn.contains(21L);
            }
        });
        Screens.awaitText(program, mine, mine.getString(R.string.dress_up_activation));
        program.waitFor("her worn name and the row drawing Lina in the sunset colours",
                () -> namesInSunset(mine.getWindow().getDecorView(), 2));

        // back on Me, her profile draws her name in the nick's colours too
        program.onMain(mine::onBackPressed);
        await(NewDressUpActivity.class);
        program.onMain(mall::onBackPressed);
        program.click(await(MeActivity.class), R.id.num_7f0a0697);
        UserProfileActivity profile = await(UserProfileActivity.class);
        program.waitFor("her profile drawing Lina in the sunset colours", () -> program.call(() -> {
            TextView name = profile.findViewById(R.id.tvNickname);
            return "Lina".contentEquals(name.getText()) && drawnInSunset(name);
        }));
    }

    /** Lina, signed in earlier, opens the dress-up mall from Me. */
    private NewDressUpActivity openTheMall(StubState.User lina) {
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a0e00);
        return await(NewDressUpActivity.class);
    }

    /** Whether at least that many of the names "Lina" on screen are all drawn in the nick's colours (none white). */
    private boolean namesInSunset(View root, int atLeast) {
        return program.call(() -> {
            List<TextView> names = new ArrayList<>();
            namesShown(root, names);
            if (names.size() < atLeast) return false;
            for (TextView name : names) {
                if (!drawnInSunset(name)) return false;
            }
            return true;
        });
    }

    private static void namesShown(View v, List<TextView> names) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && v.getId() == R.id.tv_name && "Lina".contentEquals(((TextView) v).getText())) {
            names.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (Program.inView(g.getChildAt(i))) namesShown(g.getChildAt(i), names);
            }
        }
    }

    /** The Sunset nick's colours (#FFD54F, #FF8A3D, #FF4F81) are red-heavy and low in blue; white is not. */
    private static boolean drawnInSunset(TextView name) {
        if (name.getWidth() == 0 || name.getHeight() == 0) return false;
        Bitmap b = Bitmap.createBitmap(name.getWidth(), name.getHeight(), Bitmap.Config.ARGB_8888);
        name.draw(new Canvas(b));
        int warm = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                if ((c >>> 24) < 200) continue;
                if ((c >> 16 & 0xff) < 200 || (c & 0xff) > 160) return false;
                warm++;
            }
        }
        return warm > 0;
    }
}
