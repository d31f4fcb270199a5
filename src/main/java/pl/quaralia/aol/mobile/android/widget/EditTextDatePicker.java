/*
 * A compound view pairing a text field with a button, where touches, most keys and button clicks
 * all open a DatePickerDialog instead of allowing direct edits. The chosen date lives in a
 * Calendar and is shown as text formatted by TimeManager. The dialog opens on the selected date,
 * else on a copy of defaultCalendar, else on today at midnight. Set reports back through
 * DatePickerListener.onDateSet into setDate(int, int, int), Clear empties both selection and
 * field, and Cancel just closes. onSaveInstanceState and onRestoreInstanceState carry the two
 * Calendars in a Bundle. The inflated layout must contain both view ids, since the constructor
 * looks them up and attaches listeners.
 */
package pl.quaralia.aol.mobile.android.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import eu.bravimex.mobile.businessapp.R;

import java.util.Calendar;
import java.util.Date;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.TimeManager;

public class EditTextDatePicker
    extends RelativeLayout
{
    /**
     * Bundle keys for the selected and default calendars; saving and restoring must use the same
     * pair.
     */
    private static final String CALENDAR           = "CALENDAR";

    private static final String DEFAULT_CALENDAR   = "DEFAULT_CALENDAR";

    private TimeManager         timeManager        = AppController.getManager( TimeManager.class );

    private DatePickerDialog    datePickerDialog;

    private EditText            datePickerEditText;

    private ImageButton         datePickerButton;

    /**
     * Selected date; null means no date, which getDate reports as null.
     */
    private Calendar            calendar;

    /**
     * Optional seed for the picker when nothing is selected; only ever read through a clone.
     */
    private Calendar            defaultCalendar;

    public EditTextDatePicker(Context context, AttributeSet attrs)
    {
        super( context, attrs );

        View v = View.inflate( context, R.layout.text_view_date_picker, this );

        datePickerEditText = (EditText) v.findViewById( R.id.text_view_date_picker_edit_text );
        // Consuming touch and key events stops the field from being edited directly; each event
        // opens the picker instead. Back and navigation keys are passed on.
        datePickerEditText.setOnTouchListener( new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                showDatePicker();
                return true;
            }
        } );

        datePickerEditText.setOnKeyListener( new OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if ( keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_TAB
                    || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT )
                {
                    return false;
                }

                // Key-down and key-up of one press both reach here; the isShowing check in
                // showDatePicker keeps it to a single dialog.
                showDatePicker();

                return true;
            }
        } );

        datePickerButton = (ImageButton) v.findViewById( R.id.text_view_date_picker_button );
        datePickerButton.setOnClickListener( new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDatePicker();
            }
        } );
    }

    private void showDatePicker()
    {
        // Several touch events of one tap call this, so an open dialog is left alone; otherwise a
        // fresh dialog is built each time and opens on the current selection.
        if ( datePickerDialog == null || ( datePickerDialog != null && !datePickerDialog.isShowing() ) )
        {
            Calendar calendarToSetPicker;

            // With no selection the picker opens on createCalendar's date, but that Calendar is
            // not stored: calendar stays null until Set is pressed.
            if ( calendar == null )
            {
                calendarToSetPicker = createCalendar();
            }
            else
            {
                calendarToSetPicker = calendar;
            }

            DatePickerListener datePickerListener = new DatePickerListener();

            datePickerDialog = new DatePickerDialog( getContext(), datePickerListener, calendarToSetPicker
                .get( Calendar.YEAR ), calendarToSetPicker.get( Calendar.MONTH ), calendarToSetPicker
                .get( Calendar.DAY_OF_MONTH ) );

            // The dialog is its own positive-button listener: DatePickerDialog handles that click
            // by passing the picker's year, month and day to the OnDateSetListener given to its
            // constructor, which leads to setDate(int, int, int).
            datePickerDialog.setButton( DatePickerDialog.BUTTON_POSITIVE, getResources().getString( R.string.set ),
                datePickerDialog );

            // Clear and Cancel are routed to DatePickerListener.onClick instead.
            datePickerDialog.setButton( DatePickerDialog.BUTTON_NEUTRAL, getResources()
                .getString( R.string.clear ), datePickerListener );

            datePickerDialog.setButton( DatePickerDialog.BUTTON_NEGATIVE, getResources().getString( R.string.cancel ),
                datePickerListener );

            datePickerDialog.show();
        }
    }

    private Calendar createCalendar()
    {
        Calendar calendar;

        if ( defaultCalendar != null )
        {
            // Cloning keeps later set() calls on the selection from altering the default.
            calendar = (Calendar) defaultCalendar.clone();
        }
        else
        {
            // Without a default, today at midnight: a current time of 14:37:05.250 becomes
            // 00:00:00.000 on the same day.
            calendar = Calendar.getInstance();
            calendar.set( Calendar.HOUR_OF_DAY, 0 );
            calendar.set( Calendar.MINUTE, 0 );
            calendar.set( Calendar.SECOND, 0 );
            calendar.set( Calendar.MILLISECOND, 0 );
        }

        return calendar;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
    }

    /**
     * Reuses the existing Calendar object, so an instance earlier passed to setDate(Calendar) or
     * returned by getCalendar is changed in place.
     */
    public void setDate(Date date)
    {
        if ( calendar == null )
        {
            calendar = createCalendar();
        }

        calendar.setTime( date );

        datePickerEditText.setText( timeManager.formatDate( calendar.getTime() ) );
    }

    /**
     * Keeps the caller's instance rather than a copy; null clears both the selection and the field
     * text.
     */
    public void setDate(Calendar date)
    {
        calendar = date;

        if ( calendar != null )
        {
            datePickerEditText.setText( timeManager.formatDate( calendar.getTime() ) );
        }
        else
        {
            datePickerEditText.setText( "" );
        }
    }

    /**
     * month is zero-based as in Calendar, so 0 is January. The time of day already in the calendar
     * is kept, which means a fresh calendar yields midnight.
     */
    public void setDate(int year, int month, int dayOfMonth)
    {
        if ( calendar == null )
        {
            calendar = createCalendar();
        }

        calendar.set( year, month, dayOfMonth );

        datePickerEditText.setText( timeManager.formatDate( calendar.getTime() ) );
    }

    public Date getDate()
    {
        return ( calendar != null ) ? calendar.getTime() : null;
    }

    public Calendar getCalendar()
    {
        return calendar;
    }

    public void setError(String error)
    {
        datePickerEditText.setError( error );
    }

    public CharSequence getError()
    {
        return datePickerEditText.getError();
    }

    /**
     * Changes only the displayed text; calendar is untouched, so getDate can disagree with what
     * the field shows.
     */
    public void setText(CharSequence text)
    {
        datePickerEditText.setText( text );
    }

    public CharSequence getText()
    {
        return datePickerEditText.getText();
    }

    public void setDefaultCalendar(Calendar defaultCalendar)
    {
        this.defaultCalendar = defaultCalendar;
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        // The parent's own state is nested under "instanceState" so it can be handed back
        // unchanged on restore. Both Calendars are stored as Serializable, null values included.
        Bundle state = new Bundle();

        state.putParcelable( "instanceState", super.onSaveInstanceState() );
        state.putSerializable( DEFAULT_CALENDAR, defaultCalendar );
        state.putSerializable( CALENDAR, calendar );

        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        if ( state instanceof Bundle )
        {
            Bundle bundle = (Bundle) state;

            Calendar defCalendar = (Calendar) bundle.getSerializable( DEFAULT_CALENDAR );
            // Null values are skipped, so restoring an empty saved selection leaves the current
            // calendar as it is.
            if ( defCalendar != null )
            {
                setDefaultCalendar( defCalendar );
            }

            Calendar c = (Calendar) bundle.getSerializable( CALENDAR );
            if ( c != null )
            {
                // Going through setDate also redraws the field text for the restored date.
                setDate( c );
            }

            // The parent receives exactly the object its own onSaveInstanceState produced.
            super.onRestoreInstanceState( bundle.getParcelable( "instanceState" ) );
        }
        else
        {
            super.onRestoreInstanceState( state );
        }
    }

    /**
     * One object serves both as the date-set callback behind the positive button and as the click
     * handler for the neutral and negative buttons.
     */
    private class DatePickerListener
        implements DatePickerDialog.OnDateSetListener, DialogInterface.OnClickListener
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            setDate( year, monthOfYear, dayOfMonth );
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            switch ( which )
            {
                case DatePickerDialog.BUTTON_NEGATIVE:
                    dialog.cancel();
                    break;
                case DatePickerDialog.BUTTON_NEUTRAL:
                    // The cast selects the Calendar overload; a bare null would be ambiguous
                    // between setDate(Date) and setDate(Calendar).
                    setDate( (Calendar) null );
                    break;
            }
        }
    };
}
