/*
 * Runs the launcher screen under Robolectric with native graphics and checks it as a user would:
 * by clicking, pulling and reading drawn pixels. setUp builds a fresh MainActivity for each test
 * and turns on real draw traversals, so scrolls and animations advance when the main looper idles.
 * A test finds a page's view through page, drives it, then checks toasts, pager positions, pixel
 * colors or the activity it started. An action whose effect comes on later frames must be followed
 * by settle or idleMainLooper before anything is read.
 */
package com.pelrelor.project82.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrelor.project82.R;
import com.pelrelor.project82.helper.CircleBar;
import com.pelrelor.project82.helper.Utils;
import com.pelrelor.project82.ui.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.pelrelor.project82.data.Constants.WIDTH_PROGRESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs, driven from the launcher activity as a user would
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Rebuilt before every test, so no test sees another test's page, scroll or started
     * activities.
     */
    private MainActivity mActivity;
    private ViewPager mViewPager;

    @Before
    public void setUp() {
        // Frames are drawn, as on a device: the pager's scroll and the refresh spinner's
        // animation run only while the window draws
        ShadowView.setUseRealDrawTraversals(true);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are measured and laid out before a test reads them.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mViewPager = mActivity.findViewById(R.id.view_pager);
    }

    @Test
    public void opensOnTheMainPageWithThreePages() {
        // Positions 0, 1 and 2 are the user, main and chat pages. The activity opens on 1, the
        // middle page.
        assertEquals(3, mViewPager.getAdapter().getCount());
        assertEquals(1, mViewPager.getCurrentItem());
        assertTrue(mViewPager.getAdapter().instantiateItem(mViewPager, 0) instanceof UserFragment);
        assertTrue(mViewPager.getAdapter().instantiateItem(mViewPager, 1) instanceof MainFragment);
        assertTrue(mViewPager.getAdapter().instantiateItem(mViewPager, 2) instanceof ChatFragment);
        // On the main page the user and chat icons are black and the title text has the accent
        // color.
        assertTopBar(Color.BLACK, R.color.colorAccent, Color.BLACK);
    }

    @Test
    public void topBarButtonsSwitchPages() {
        // getCurrentItem changes as soon as the click sets the page, so no settle is needed even
        // while the scroll is still animating.
        mActivity.findViewById(R.id.image_chat).performClick();
        assertEquals(2, mViewPager.getCurrentItem());
        mActivity.findViewById(R.id.image_user).performClick();
        assertEquals(0, mViewPager.getCurrentItem());
        mActivity.findViewById(R.id.text_main).performClick();
        assertEquals(1, mViewPager.getCurrentItem());
    }

    @Test
    public void topBarFollowsEachPage() {
        // settle lets the scroll and the page change finish before the top bar's pixels and text
        // color are read.
        showPage(0);
        // The user page turns its own icon white and the title primary. The chat page mirrors this
        // with a white chat icon.
        assertTopBar(Color.WHITE, R.color.colorPrimary, Color.BLACK);
        showPage(2);
        assertTopBar(Color.BLACK, R.color.colorPrimary, Color.WHITE);
        showPage(1);
        assertTopBar(Color.BLACK, R.color.colorAccent, Color.BLACK);
    }

    @Test
    public void carouselShowsTenImagesWithDotsAndToastsOnTap() {
        View page = page(MainFragment.class);
        ViewPager images = page.findViewById(R.id.view_pager_image_user);
        TabLayout dots = page.findViewById(R.id.tab_layout_user);
        // Ten images with one dot each. The first image shown must have the centre pixel of the
        // green drawable.
        assertEquals(10, images.getAdapter().getCount());
        assertEquals(10, dots.getTabCount());
        assertEquals(color(R.drawable.green), centre(shownImage(images)));

        // Moving the carousel to image 3 must move the selected dot with it.
        images.setCurrentItem(3);
        settle();
        assertEquals(3, dots.getSelectedTabPosition());
        assertEquals(color(R.drawable.red), centre(shownImage(images)));

        // The tap goes to the image found by scroll offset, so it reaches the image on screen
        // rather than a neighbour the pager keeps off screen.
        shownImage(images).performClick();
        assertEquals("Title", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playbackButtonsToastAndNextFillsTheRing() {
        View page = page(MainFragment.class);
        CircleBar circleBar = page.findViewById(R.id.circle_bar);
        // Before any click, no stroke is drawn at 3 o'clock.
        assertFalse(ringDrawnAt(circleBar, 0));

        page.findViewById(R.id.image_next).performClick();
        assertEquals("Next", ShadowToast.getTextOfLatestToast());
        // Two seconds of idling let the ring's fill finish before it is drawn.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // 82 % of the ring, counter-clockwise from the top: past 3 o'clock, short of the top again
        assertTrue(ringDrawnAt(circleBar, 0));
        // In these angles the top is 270. A sweep of 82 % is 295.2 degrees counter-clockwise and
        // ends near 334.8, so 0 lies under the stroke and 300 lies in the gap before the top.
        assertFalse(ringDrawnAt(circleBar, 300));

        page.findViewById(R.id.image_play).performClick();
        assertEquals("Play", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.image_before).performClick();
        assertEquals("Before", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void circleBarIsSquareAndDrawsItsProgress() {
        CircleBar circleBar = page(MainFragment.class).findViewById(R.id.circle_bar);
        // Given exactly 200 wide by 300 high, the view measures 200 by 200 and keeps the ring
        // round.
        circleBar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(200, circleBar.getMeasuredWidth());
        assertEquals(200, circleBar.getMeasuredHeight());
        // layout gives the view the size that ringDrawnAt reads through getWidth and getHeight.
        circleBar.layout(0, 0, 200, 200);

        // A fill of 25 runs counter-clockwise from the top (270) to 9 o'clock (180). So 225, upper
        // left, is filled and 135, lower left, is not.
        circleBar.setProgress(25);
        assertTrue(ringDrawnAt(circleBar, 225));
        assertFalse(ringDrawnAt(circleBar, 135));
    }

    @Test
    public void userListShowsSixUsersAndToastsTheName() {
        RecyclerView list = page(UserFragment.class).findViewById(R.id.recycler_view_user);
        // getChildCount counts only rows attached to the list, so all six rows must be laid out on
        // screen.
        assertEquals(6, list.getChildCount());
        assertEquals("name1", ((TextView) row(list, 0).findViewById(R.id.text_user)).getText());
        assertEquals(color(R.drawable.red), centre((ImageView) row(list, 3).findViewById(R.id.image_user)));

        row(list, 2).performClick();
        assertEquals("Texte long long long long long long long long", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userButtonsOpenTheProfileAndToast() {
        View page = page(UserFragment.class);
        page.findViewById(R.id.image_game).performClick();
        assertEquals("Game", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.image_settings).performClick();
        assertEquals("Settings", ShadowToast.getTextOfLatestToast());

        // assertOpens reads the intent this click sent and builds that screen to check its title.
        page.findViewById(R.id.image_profile).performClick();
        assertOpens(ProfileActivity.class, "Profile");
    }

    @Test
    public void chatListShowsSixChatsAndToastsThePosition() {
        RecyclerView list = page(ChatFragment.class).findViewById(R.id.recycler_view_chat);
        // As with users, six attached rows means every chat row is on screen.
        assertEquals(6, list.getChildCount());
        View row = row(list, 5);
        // The names count from 1, so row 5 shows name6.
        assertEquals("name6", ((TextView) row.findViewById(R.id.text_user)).getText());
        assertTrue(((TextView) row.findViewById(R.id.text_message)).getText().toString().startsWith("Message"));
        assertEquals(color(R.drawable.yellow), centre((ImageView) row.findViewById(R.id.image_user)));

        // The toast counts from 0, using the adapter position rather than the number in the shown
        // name.
        row(list, 4).performClick();
        assertEquals("Position = 4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullingTheChatListOpensTheTestScreen() {
        // The chat page is shown first so that its refresh layout is on screen and receives the
        // touches.
        showPage(2);
        SwipeRefreshLayout swipe = page(ChatFragment.class).findViewById(R.id.swipe_refresh_layout_chat);
        long time = SystemClock.uptimeMillis();
        // All events share one timestamp. The moves go from y 100 to 700 in 20-pixel steps, a
        // 600-pixel pull.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 700, 0));
        // settle runs the spinner animation and the refresh that opens the test screen.
        settle();

        // After settling the spinner must be off: the pull opens a screen and leaves no refresh
        // running.
        assertFalse(swipe.isRefreshing());
        assertOpens(TestActivity.class, "Test");
    }

    @Test
    public void openDialogShowsTheViewAtItsSizeAndDim() {
        TextView content = new TextView(mActivity);
        // The arguments are the content view, the window's width and height in pixels, and how
        // strongly to dim what lies behind. The asserts below read each of them back.
        Dialog dialog = Utils.openDialog(content, 200, 300, 0.4f);
        // Idling lets the shown dialog attach its content view to a window.
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        assertTrue(content.isAttachedToWindow());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(200, params.width);
        assertEquals(300, params.height);
        assertEquals(0.4f, params.dimAmount, 0f);
        // The dim amount has effect only with FLAG_DIM_BEHIND set, so the flag is checked as well.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
    }

    //***************************************************************************
    //                                   Helpers                                 *
    //***************************************************************************
    private void showPage(int position) {
        // Once the pager is laid out, setCurrentItem scrolls smoothly, so settle has to follow
        // before the page is read.
        mViewPager.setCurrentItem(position);
        settle();
    }

    // A second of frames, in which scrolls and view animations finish
    private static void settle() {
        // Runs the main looper tasks and frame callbacks due within one second. Frames are really
        // drawn because setUp turned on draw traversals.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private View page(Class<? extends Fragment> type) {
        // Finds a page by its fragment class among those the activity's FragmentManager holds. The
        // pager keeps one page on each side of the current one created, so from page 1 all three
        // exist.
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // Gives null for a position with no laid-out row, and the test then fails with a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ImageView shownImage(ViewPager images) {
        for (int i = 0; i < images.getChildCount(); i++) {
            // The image on screen is the child whose left edge equals the pager's scroll offset.
            // For example, with 1080-pixel pages and image 3 shown, scrollX is 3240 and only that
            // child starts there.
            if (images.getChildAt(i).getLeft() == images.getScrollX()) {
                return (ImageView) images.getChildAt(i);
            }
        }
        throw new AssertionError("no image shown");
    }

    private int color(int drawable) {
        // The expected color is the drawable's own centre pixel, so the check holds whatever color
        // the drawable is.
        return centre(((BitmapDrawable) ContextCompat.getDrawable(mActivity, drawable)).getBitmap());
    }

    private static int centre(ImageView imageView) {
        return centre(((BitmapDrawable) imageView.getDrawable()).getBitmap());
    }

    private static int centre(Bitmap bitmap) {
        // Integer division picks the middle pixel. A bitmap 101 wide by 50 high is sampled at (50,
        // 25).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private void assertTopBar(int user, int textColor, int chat) {
        // The icons are checked by the centre pixels of their drawables, and the title by its
        // current text color against a color resource.
        assertEquals(user, centre((ImageView) mActivity.findViewById(R.id.image_user)));
        assertEquals(ContextCompat.getColor(mActivity, textColor),
                ((TextView) mActivity.findViewById(R.id.text_main)).getCurrentTextColor());
        assertEquals(chat, centre((ImageView) mActivity.findViewById(R.id.image_chat)));
    }

    // Whether the ring's stroke covers the point at this angle (clockwise from 3 o'clock)
    private boolean ringDrawnAt(CircleBar circleBar, double degrees) {
        // The view draws into a bitmap of its laid-out size. createBitmap rejects a zero width or
        // height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(circleBar.getWidth(), circleBar.getHeight(), Bitmap.Config.ARGB_8888);
        circleBar.draw(new Canvas(bitmap));
        double centre = circleBar.getWidth() / 2.0;
        // Samples on the stroke's midline: half the width less half the stroke width. A width of
        // 200 and a stroke of 20 give a centre of 100 and a radius of 90, so 0 degrees samples
        // (190, 100).
        double radius = centre - WIDTH_PROGRESS / 2.0;
        int x = (int) Math.round(centre + radius * Math.cos(Math.toRadians(degrees)));
        // Screen y grows downward, so 90 degrees is 6 o'clock and 270 is the top.
        int y = (int) Math.round(centre + radius * Math.sin(Math.toRadians(degrees)));
        // The pixel must equal colorPrimary exactly. A blended edge pixel would fail, which is why
        // the midline is sampled.
        return bitmap.getPixel(x, y) == ContextCompat.getColor(mActivity, R.color.colorPrimary);
    }

    private void assertOpens(Class<? extends AppCompatActivity> screen, String title) {
        // Robolectric hands back the oldest intent the activity started and takes it off the
        // queue. null means nothing was started.
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the intent that was sent, so its action bar title is the one
        // that screen really shows.
        AppCompatActivity opened = Robolectric.buildActivity(screen, started).setup().get();
        assertEquals(title, opened.getSupportActionBar().getTitle());
    }
}
