/*
 * Adds swipe-to-reveal to list rows by intercepting the list's touch events. onInterceptTouchEvent
 * records each press and claims the gesture once a horizontal drag on a swipeable row passes the
 * touch slop, or at once while a row is open. onTouchEvent then moves the foreground and, on
 * release, snaps it open or shut; for an open row it maps a tap to an option id. At most one row
 * stays open between gestures, and it closes when a press on the list is released, when
 * getTouchCoordinates sees a press outside it, or when the list starts a drag scroll.
 */
package ru.vellavio.starbucks.modules.pay.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Swipe-to-reveal for list rows: a horizontal swipe slides the row's foreground view to the left
 * and uncovers the option views of its background. A tap on an uncovered option reports it; plain
 * taps and vertical scrolling pass through to the list.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener, OnActivityTouchListener {

    /**
     * Receives the view id of the tapped option and the adapter position of the row that was open.
     */
    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }

    private static final long ANIMATION_MS = 150;

    private final RecyclerView rv;
    /**
     * The distance in pixels a finger may move before a press counts as a drag; it is used both to
     * detect swipes and to recognise taps.
     */
    private final int touchSlop;
    private final List<Integer> optionViews = new ArrayList<>();
    private final List<Integer> unSwipeableRows = new ArrayList<>();
    private int fgId;
    private int bgId;
    /**
     * Stays null until setSwipeable is called, and while it is null no row can start a swipe.
     */
    private OnSwipeOptionsClickListener swipeListener;

    private float downX;
    private float downY;
    private int touchedPosition = RecyclerView.NO_POSITION;
    private View touchedRow;
    private View touchedFg;
    private boolean swiping;
    private boolean handlingOpenRow;
    /**
     * The foreground's translation at press time, so a drag continues from where the row already
     * sits.
     */
    private float startTranslation;

    /**
     * The one row left open between gestures; all three fields are set together when a row opens
     * and cleared together by closeOpenRow.
     */
    private View openRow;
    private View openFg;
    private int openPosition = RecyclerView.NO_POSITION;

    public RecyclerTouchListener(Activity a, RecyclerView recyclerView) {
        this.rv = recyclerView;
        this.touchSlop = ViewConfiguration.get(a).getScaledTouchSlop();
        // Any drag scroll of the list closes the open row.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) closeOpenRow();
            }
        });
    }

    public RecyclerTouchListener setSwipeOptionViews(Integer... viewIds) {
        optionViews.clear();
        optionViews.addAll(Arrays.asList(viewIds));
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundID, int backgroundID, OnSwipeOptionsClickListener listener) {
        this.fgId = foregroundID;
        this.bgId = backgroundID;
        this.swipeListener = listener;
        return this;
    }

    public RecyclerTouchListener setUnSwipeableRows(Integer... rows) {
        unSwipeableRows.clear();
        unSwipeableRows.addAll(Arrays.asList(rows));
        if (openPosition != RecyclerView.NO_POSITION && unSwipeableRows.contains(openPosition)) closeOpenRow();
        return this;
    }

    /**
     * These are raw screen coordinates, so the open row's bounds are also measured on screen; only
     * presses are checked.
     */
    @Override
    public void getTouchCoordinates(MotionEvent event) {
        if (openRow == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) return;
        int[] loc = new int[2];
        openRow.getLocationOnScreen(loc);
        Rect r = new Rect(loc[0], loc[1], loc[0] + openRow.getWidth(), loc[1] + openRow.getHeight());
        if (!r.contains((int) event.getRawX(), (int) event.getRawY())) closeOpenRow();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                swiping = false;
                handlingOpenRow = false;
                touchedRow = recyclerView.findChildViewUnder(e.getX(), e.getY());
                touchedPosition = touchedRow == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(touchedRow);
                touchedFg = null;
                if (openRow != null) {
                    // An open row takes the whole gesture: a tap on its option or a close.
                    handlingOpenRow = true;
                    return true;
                }
                // A foreground is remembered only for a swipeable row with a listener set; without
                // one, no swipe can start.
                if (touchedRow != null && swipeListener != null && touchedPosition != RecyclerView.NO_POSITION
                        && !unSwipeableRows.contains(touchedPosition)) {
                    touchedFg = touchedRow.findViewById(fgId);
                    startTranslation = touchedFg == null ? 0 : touchedFg.getTranslationX();
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // A swipe needs horizontal travel that passes the slop and exceeds the vertical
                // travel: with a slop of 16, dx 20 and dy 5 start a swipe, while dx 20 and dy 25
                // leave the list free to scroll.
                if (touchedFg != null && !swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    // Keeps ancestors from taking over the horizontal drag; resetGesture releases
                    // this.
                    if (recyclerView.getParent() != null) recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            }
            default:
                // An UP or CANCEL that reaches this point means the list kept the gesture, so the
                // candidate foreground is dropped.
                touchedFg = null;
                return false;
        }
    }

    /**
     * Called only after interception, for the rest of a claimed gesture; dx is measured from the
     * press.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        float dx = e.getX() - downX;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (swiping && touchedFg != null) {
                    // Clamped to the range from -revealWidth to 0: with a width of 200 and a start
                    // of 0, dx -250 gives -200 and dx 30 gives 0.
                    touchedFg.setTranslationX(Math.max(-revealWidth(touchedRow), Math.min(0, startTranslation + dx)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (handlingOpenRow) {
                    // A tap stays within the slop on both axes and must have started on the open
                    // row itself; only then is the option under it looked up. Any other gesture
                    // just closes the row.
                    int option = Math.abs(dx) <= touchSlop && Math.abs(e.getY() - downY) <= touchSlop
                            && touchedRow == openRow ? optionAt(openRow, e.getX(), e.getY()) : View.NO_ID;
                    // Read before closeOpenRow, which resets it to NO_POSITION.
                    int position = openPosition;
                    closeOpenRow();
                    if (option != View.NO_ID && swipeListener != null) swipeListener.onSwipeOptionClicked(option, position);
                } else if (swiping && touchedFg != null) {
                    float width = revealWidth(touchedRow);
                    // The row opens once dragged past half the reveal width: with a width of 200,
                    // -120 opens it fully and -80 springs back. A zero width never opens.
                    if (width > 0 && -touchedFg.getTranslationX() > width / 2) {
                        touchedFg.animate().translationX(-width).setDuration(ANIMATION_MS).start();
                        openRow = touchedRow;
                        openFg = touchedFg;
                        openPosition = touchedPosition;
                    } else {
                        touchedFg.animate().translationX(0).setDuration(ANIMATION_MS).start();
                    }
                }
                resetGesture();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled swipe springs back unless it belongs to the open row's own
                // foreground.
                if (swiping && touchedFg != null && touchedFg != openFg) {
                    touchedFg.animate().translationX(0).setDuration(ANIMATION_MS).start();
                }
                resetGesture();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Also undoes the parent disallow that was set when a swipe began.
     */
    private void resetGesture() {
        swiping = false;
        handlingOpenRow = false;
        touchedFg = null;
        touchedRow = null;
        if (rv.getParent() != null) rv.getParent().requestDisallowInterceptTouchEvent(false);
    }

    private void closeOpenRow() {
        if (openFg != null) openFg.animate().translationX(0).setDuration(ANIMATION_MS).start();
        openRow = null;
        openFg = null;
        openPosition = RecyclerView.NO_POSITION;
    }

    /** How far the foreground slides: from the leftmost option view to the row's right edge. */
    private float revealWidth(View row) {
        if (row == null) return 0;
        View bg = row.findViewById(bgId);
        // Takes the smallest left edge of any visible option in list coordinates: options at 600
        // and 700 with the row's right edge at 800 give a width of 200. If left stays at
        // MAX_VALUE, no option was visible and the background's width is used instead.
        int left = Integer.MAX_VALUE;
        for (Integer id : optionViews) {
            View option = row.findViewById(id);
            if (option == null || option.getVisibility() != View.VISIBLE) continue;
            Rect r = new Rect(0, 0, option.getWidth(), option.getHeight());
            rv.offsetDescendantRectToMyCoords(option, r);
            left = Math.min(left, r.left);
        }
        if (left == Integer.MAX_VALUE) return bg == null ? 0 : bg.getWidth();
        return Math.max(0, row.getRight() - left);
    }

    /**
     * x and y are list coordinates from the event; the first visible option, in
     * setSwipeOptionViews order, that contains the point wins, and NO_ID is returned otherwise.
     */
    private int optionAt(View row, float x, float y) {
        for (Integer id : optionViews) {
            View option = row.findViewById(id);
            if (option == null || option.getVisibility() != View.VISIBLE) continue;
            Rect r = new Rect(0, 0, option.getWidth(), option.getHeight());
            rv.offsetDescendantRectToMyCoords(option, r);
            if (r.contains((int) x, (int) y)) return id;
        }
        return View.NO_ID;
    }
}
