/*
 * An image button with no background and no padding. When clicked, it shows its content
 * description as text in a dialog inflated from help_message_layout. The question_mark drawable is
 * used unless the layout already supplied an image. A null or blank description makes clicks do
 * nothing. The dialog closes when the message or the area outside it is tapped.
 */
package pl.quaralia.aol.mobile.android.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

public class HelpTipButton
    extends ImageButton
{
    public HelpTipButton(Context context, AttributeSet attrs)
    {
        super( context, attrs );

        setBackgroundDrawable( null );

        // Checked after super has applied the layout attributes, so an image given there is kept.
        if ( getDrawable() == null )
        {
            setImageResource( R.drawable.question_mark );
        }

        setScaleType( ImageView.ScaleType.FIT_XY );
        setPadding( 0, 0, 0, 0 );

        setOnClickListener( new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Whitespace-only text counts as blank, so no dialog is shown for it.
                if ( getContentDescription() != null && !getContentDescription().toString().trim().equals( "" ) )
                {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                    View layout = inflater.inflate( R.layout.help_message_layout, null );
                    TextView text = (TextView) layout.findViewById( R.id.text );
                    text.setText( getContentDescription() );

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getContext() );
                    alertDialogBuilder.setView( layout );
                    
                    final AlertDialog dialog = alertDialogBuilder.create();
                    
                    // Tapping the message itself dismisses the dialog; dialog is final so this
                    // listener can reach it.
                    layout.setOnClickListener( new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            dialog.dismiss();
                        }
                    } );
                    
                    dialog.setCanceledOnTouchOutside( true );
                    dialog.show();
                }
            }
        } );
    }
}
