/*
 * Dialog offering four actions for one material. Download, open and delete are forwarded to the
 * BusinessMaterialsDialogListener given at construction, and then the dialog closes; cancel only
 * closes it.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.or.BusinessMaterials;

/**
 * Dialog for business materials file downloads.
 * 
 */
public class DownloadDialog extends Dialog {

	/**
	 * Receives the chosen action; it and the material stay fixed for the dialog's lifetime.
	 */
	BusinessMaterialsDialogListener	listener;
	BusinessMaterials				material;

	public DownloadDialog(Context context, BusinessMaterialsDialogListener listener, BusinessMaterials material) {
		super(context);
		this.listener = listener;
		this.material = material;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView because Android accepts window features only before content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.business_materials_download_dialog);
		// Back closes the dialog without calling the listener.
		setCancelable(true);
		Button yesButton = (Button) findViewById(R.id.business_materials_yesButton);
		yesButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.download(material);
				dismiss();
			}
		});

		Button noButton = (Button) findViewById(R.id.business_materials_noOpenButton);
		noButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.openMaterial(material);
				dismiss();
			}
		});

		Button deleteButton = (Button) findViewById(R.id.business_materials_deleteFileButton);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.deleteLocalFile(material);
				dismiss();
			}
		});

		// The only button that dismisses without calling the listener.
		Button cancelButton = (Button) findViewById(R.id.business_materials_cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

}
