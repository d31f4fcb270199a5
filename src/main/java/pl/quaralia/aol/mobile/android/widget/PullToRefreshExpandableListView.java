/*
 * Turns a downward drag at the top of the list into a refresh request through a four-state
 * machine. While the list is at its top, each ACTION_MOVE adds the finger's vertical travel to
 * totalDiff, which doubles as the header height in pixels. Below 130 the state is PULL_TO_REFRESH;
 * above it the state is RELEASE_TO_REFRESH and the arrow flips. On ACTION_UP, a release past 130
 * whose timer shows elapsed() above 500 enters REFRESHING and calls the listener, and that state
 * lasts until onRefreshComplete collapses the header. previousY, totalDiff and timer carry one
 * gesture across events and are reset when it ends or the list leaves its top.
 */
package pl.quaralia.aol.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.common.Timer;

/**
 * Extension of {@link ExpandableListView} which enables automatic refresh action on top of scroll dragging. To
 * implement its behavior, an implementation of {@code OnRefreshListener} should be linked to {@code PullToRefresh
 * ExpandableListView} through {@link #setOnRefreshListener(OnRefreshListener)}. The listener is responsible for
 * notification after finished refreshing and therefore refresh indicator can be removed from upper screen area.
 * Notification is provided by {@link #onRefreshComplete()} method.
 */
public class PullToRefreshExpandableListView
    extends ExpandableListView
    implements Refreshable
{
    // Used as border mark for changing Y difference by humans finger state
    // (from pull to release)
    private static final float  CHANGE_STATE_BORDER       = 130.0f;

    // Border on which the refresh text will be shown
    private static final int    SHOW_TEXT_BORDER          = 5;

    // Duration in milliseconds for animation
    private static final int    ROTATE_ARROW_ANIMATION_DURATION = 150;

    // States
    private enum State
    {
        /**
         * HEADER_HIDDEN is the idle state. REFRESHING lasts until onRefreshComplete, and moves
         * made during it match no branch of onTouchEvent.
         */
        HEADER_HIDDEN, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    };

    // State of view and movement
    private State               state;

    private OnRefreshListener   onRefreshListener;

    /**
     * Y of the previous move. 0 means no move has been seen yet in this gesture, so the next move
     * takes its own Y as the baseline and starts the timer.
     */
    private float               previousY;

    private float               currentY;

    /**
     * Running sum of vertical travel since the gesture began, also used as the header height. For
     * example, moves from Y 200 to 240 and then to 260 give 60.
     */
    private float               totalDiff;

    private RotateAnimation     flipAnimation;

    private RotateAnimation     reverseFlipAnimation;

    private RelativeLayout      header;

    private ImageView           image;

    private TextView            text;

    /**
     * Created on the first move of a gesture and null between gestures.
     */
    private Timer               timer;

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs, int defStyle)
    {
        super( context, attrs, defStyle );
        init();
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs)
    {
        super( context, attrs );
        init();
    }

    public PullToRefreshExpandableListView(Context context)
    {
        super( context );
        init();
    }

    private void init()
    {
        setHeaderHiddenState();

        // The header is inflated with no parent and added in the constructor, which places it
        // before any adapter is set.
        header = (RelativeLayout) LayoutInflater.from( getContext() ).inflate( R.layout.pull_to_refresh_header, null );
        image = (ImageView) header.findViewById( R.id.ptr_id_image );
        text = (TextView) header.findViewById( R.id.ptr_id_text );

        addHeaderView( header );

        // Turns the arrow half a turn around its centre. Fill-after keeps it turned until
        // reverseFlipAnimation, which runs the opposite way, is started.
        flipAnimation = new RotateAnimation( 0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f );
        flipAnimation.setInterpolator( new LinearInterpolator() );
        flipAnimation.setDuration( ROTATE_ARROW_ANIMATION_DURATION );
        flipAnimation.setFillAfter( true );

        reverseFlipAnimation = new RotateAnimation( -180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f );
        reverseFlipAnimation.setInterpolator( new LinearInterpolator() );
        reverseFlipAnimation.setDuration( ROTATE_ARROW_ANIMATION_DURATION );
        reverseFlipAnimation.setFillAfter( true );

        previousY = 0;
    }

    public OnRefreshListener getOnRefreshListener()
    {
        return onRefreshListener;
    }

    /**
     * Sets a listener that will be invoked when the "PullToRefreshExpandableListView" list triggered to refresh
     * 
     * @param onRefreshListener
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener)
    {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // true means the event is consumed and the list itself never sees it.
        boolean returnValue = true;
        int action = event.getAction();
        currentY = event.getY();
        if ( isFirstElemntVisible() )
        {
            switch ( action )
            {
                case MotionEvent.ACTION_UP:
                    // The arrow is cleared on every lift; setHeaderSize puts it back once the
                    // header grows to 5 or more.
                    image.setImageDrawable( null );

                    // A gesture without any move has no timer yet; one is made here so stop() and
                    // elapsed() can be called.
                    if ( timer == null )
                    {
                        timer = new Timer();
                    }
                    timer.stop();

                    // Only a release past 130 with elapsed() above 500 starts a refresh. The
                    // header then wraps its content, so the text stays visible whatever the drag
                    // height was. A listener must be set by this point, because it is called
                    // unconditionally.
                    if ( state.equals( State.RELEASE_TO_REFRESH ) && timer.elapsed() > 500 )
                    {
                        setRefreshingState();
                        setHeaderSizeForRefreshing();
                        onRefreshListener.onRefresh();
                        timer = null;
                        return returnValue;
                    }

                    // A release past 130 that came too soon is dropped. The label is first reset
                    // to the pull text for the next gesture, and then the header collapses.
                    if ( state.equals( State.RELEASE_TO_REFRESH ) && timer.elapsed() <= 500 )
                    {
                        setPullToRefreshState();
                        setHeaderHiddenState();
                        setHeaderMinimumSize();
                        return returnValue;
                    }

                    if ( state.equals( State.PULL_TO_REFRESH ) )
                    {
                        // Read before setHeaderMinimumSize zeroes totalDiff. A pull of 5 or more,
                        // where the text was visible, swallows the lift. A smaller one, say 3,
                        // falls through to super, so a tap can still click an item.
                        boolean makeScroll = ( totalDiff >= SHOW_TEXT_BORDER ) ? true : false;

                        setHeaderHiddenState();
                        setHeaderMinimumSize();
                        
                        if ( makeScroll )
                        {
                            return returnValue;
                        }
                    }

                    // End of the gesture: the next move starts a fresh baseline and timer.
                    previousY = 0;
                    timer = null;
                    returnValue = super.onTouchEvent( event );
                    break;
                case MotionEvent.ACTION_MOVE:
                    // ACTION_DOWN goes to the default branch, so the baseline and timer come from
                    // the gesture's first move.
                    if ( previousY == 0 )
                    {
                        previousY = currentY;
                        timer = new Timer();
                    }

                    totalDiff += ( currentY - previousY );

                    if ( state.equals( State.HEADER_HIDDEN ) || state.equals( State.PULL_TO_REFRESH ) )
                    {
                        // Dragging back above the starting point collapses the header and lets the
                        // list scroll. previousY is set only after setHeaderMinimumSize has zeroed
                        // it; otherwise the next move would restart the timer.
                        if ( totalDiff < 0 )
                        {
                            setHeaderHiddenState();
                            setHeaderMinimumSize();
                            previousY = currentY;
                            return super.onTouchEvent( event );
                        }
                        else if ( totalDiff > 0 && totalDiff < CHANGE_STATE_BORDER )
                        {
                            setPullToRefreshState();
                            setHeaderSize( totalDiff );
                        }
                        else if ( totalDiff > CHANGE_STATE_BORDER )
                        {
                            // The flip runs once per crossing, because the next move takes the
                            // RELEASE_TO_REFRESH branch instead.
                            setReleaseToRefreshState();
                            setHeaderSize( totalDiff );
                            performFlipAnimation();
                        }
                    }
                    else if ( state.equals( State.RELEASE_TO_REFRESH ) )
                    {
                        setHeaderSize( totalDiff );
                        // Falling back below 130 returns to the pull state and turns the arrow
                        // back; exactly 130 stays in release.
                        if ( totalDiff < CHANGE_STATE_BORDER )
                        {
                            setPullToRefreshState();
                            performReverseAnimation();
                        }
                    }

                    previousY = currentY;
                    // Moves at the top are consumed, so the list does not scroll while the header
                    // is being pulled or while REFRESHING.
                    return returnValue;

                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture leaves a running refresh visible; in any other state the
                    // header collapses.
                    if ( !state.equals( State.REFRESHING ) )
                    {
                        setHeaderHiddenState();
                        setHeaderMinimumSize();
                    }
                    previousY = 0;
                    timer = null;
                    returnValue = super.onTouchEvent( event );
                    break;
                // ACTION_DOWN and any other action are left to the list.
                default:
                    returnValue = super.onTouchEvent( event );
            }
        }
        else
        {
            // Once the list has left its top, a later pull starts a new gesture.
            previousY = 0;
            timer = null;
            returnValue = super.onTouchEvent( event );
        }
        return returnValue;
    }

    /**
     * Changes only the state; callers pair it with setHeaderMinimumSize to reset size and
     * visibility.
     */
    private void setHeaderHiddenState()
    {
        state = State.HEADER_HIDDEN;
    }

    private void setRefreshingState()
    {
        state = State.REFRESHING;
        text.setText( getResources().getString( R.string.ptr_refreshing ) );
    }

    private void setReleaseToRefreshState()
    {
        state = State.RELEASE_TO_REFRESH;
        text.setText( getResources().getString( R.string.ptr_release_to_refresh ) );
    }

    private void setPullToRefreshState()
    {
        state = State.PULL_TO_REFRESH;
        text.setText( getResources().getString( R.string.ptr_pull_to_refresh ) );
    }

    private void performReverseAnimation()
    {
        image.clearAnimation();
        image.startAnimation( reverseFlipAnimation );
    }

    private void performFlipAnimation()
    {
        image.clearAnimation();
        image.startAnimation( flipAnimation );
    }

    private void setHeaderMinimumSize()
    {
        // Besides collapsing the header, zeroing totalDiff and previousY makes the next move begin
        // a new gesture.
        setHeaderSize( 0 );
        totalDiff = 0;
        previousY = 0;
    }

    private void setHeaderSizeForRefreshing()
    {
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams( AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.WRAP_CONTENT );
        header.setLayoutParams( lp );
        text.setVisibility( View.VISIBLE );
        image.setImageDrawable( null );
    }

    private void setHeaderSize(float sizeY)
    {
        // Rounded to whole pixels: 4.4 gives 4, which hides text and arrow, while 4.6 gives 5 and
        // shows them.
        int sizeYint = Math.round( sizeY );

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams( AbsListView.LayoutParams.MATCH_PARENT, sizeYint );
        header.setLayoutParams( lp );

        if ( sizeYint < SHOW_TEXT_BORDER )
        {
            text.setVisibility( View.GONE );
            image.setImageDrawable( null );
        }
        else
        {
            text.setVisibility( View.VISIBLE );
            image.setImageDrawable( getResources().getDrawable( R.drawable.ptr_pulltorefresh_arrow ) );
        }
    }

    private boolean isFirstElemntVisible()
    {
        // Requires both that the first row is shown and that the view has no scroll offset.
        return getFirstVisiblePosition() == 0 && getScrollY() == 0;
    }

    /**
     * Interface definition for a callback to be invoked when refresh list has been triggered.
     */
    public interface OnRefreshListener
    {
        void onRefresh();
    }

    /**
     * Method which provides notification about finished refresh operation 
     */
    public void onRefreshComplete()
    {
        // Leaves REFRESHING so drags work again; the reverse animation undoes a flip that
        // fill-after kept in place.
        setHeaderHiddenState();
        setHeaderMinimumSize();
        performReverseAnimation();
    }
}
