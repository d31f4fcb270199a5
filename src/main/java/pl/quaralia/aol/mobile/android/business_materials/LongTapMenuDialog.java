/*
 * Shows a context menu for one business material, and which buttons it shows depends on the
 * download status the manager reports for that material. The constructor stores the listener and
 * the material and fetches the manager. onCreate reads the status once, attaches click handlers
 * only to the buttons that status makes visible, and hides the rest. Each action button passes the
 * material to one listener method (open, download or delete local file) and then dismisses the
 * dialog, so the listener does the actual work.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.or.BusinessMaterials;

public class LongTapMenuDialog extends Dialog {
	/**
	 * Receives the chosen action. Each action button calls exactly one of its methods before the
	 * dialog closes.
	 */
	BusinessMaterialsDialogListener listener;
	BusinessMaterials material;
	
	/**
	 * Looked up once in the constructor so that onCreate can ask for the material's status. The
	 * status is not read again while the dialog is open.
	 */
	BusinessMaterialsManager manager;
			
	public LongTapMenuDialog(Context context, BusinessMaterialsDialogListener listener, BusinessMaterials material) {
		super(context);
		this.listener = listener;
		this.material = material;
		
		manager = AppController.getManager(BusinessMaterialsManager.class);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {		
            super.onCreate(savedInstanceState);
            // Must run before setContentView, because Android refuses window feature requests once
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.business_materials_long_tab_dialog);
            setCancelable(true);
            
            TextView title = (TextView) findViewById(R.id.business_materials_title);
            title.setText(material.getName());
            
            // status codes: 0 = downloaded, 1 = not downloaded, 2 = downloaded but outdated
            int status = manager.getMaterialStatus(material);
            
            // Status 0 shows Open, 1 shows Download, and 2 shows Open current and Download new
            // version. Delete appears for 0 and 2. Any other value leaves only Cancel visible,
            // because every other button is hidden in its else branch.
            Button openButton = (Button) findViewById(R.id.business_materials_openButton);
            if (status == 0) {
            	openButton.setOnClickListener(new View.OnClickListener() {					
    				@Override
    				public void onClick(View v) {
    					listener.openMaterial(material);
    					dismiss();
    				}
    			});
            	
            	openButton.setVisibility(View.VISIBLE);
            } else {
            	openButton.setVisibility(View.GONE);
            }
            
            Button openCurrentButton = (Button) findViewById(R.id.business_materials_openCurrentFileButton);
            Button downloadNewButton = (Button) findViewById(R.id.business_materials_downloadNewVersionButton);
            
            // For outdated material the user can open the copy already on the device or fetch the
            // newer one. Both handlers reuse the same listener methods as Open and Download.
            if (status == 2) {
            	openCurrentButton.setOnClickListener(new View.OnClickListener() {
            		@Override
            		public void onClick(View v) {
            			listener.openMaterial(material);
            			dismiss();
            		}
            	});
            	
            	downloadNewButton.setOnClickListener(new View.OnClickListener() {
            		@Override
            		public void onClick(View v) {					
            			listener.download(material);
            			dismiss();
            		}
            	});
            	
            	openCurrentButton.setVisibility(View.VISIBLE);
            	downloadNewButton.setVisibility(View.VISIBLE);
            } else {
            	openCurrentButton.setVisibility(View.GONE);
            	downloadNewButton.setVisibility(View.GONE);
            }
                       
            Button downloadButton = (Button) findViewById(R.id.business_materials_downloadButton);
            if (status == 1) {
            	downloadButton.setOnClickListener(new View.OnClickListener() {
        			@Override
    				public void onClick(View v) {					
    					listener.download(material);
    					dismiss();
    				}
    			});
            	
            	downloadButton.setVisibility(View.VISIBLE);
            } else {
            	downloadButton.setVisibility(View.GONE);
            }
            
            Button deleteFileButton = (Button) findViewById(R.id.business_materials_deleteFileButton);
            if (status == 0 || status == 2) {
	            deleteFileButton.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						listener.deleteLocalFile(material);
						dismiss();
					}
				});
	            
	            deleteFileButton.setVisibility(View.VISIBLE);
            } else {
            	deleteFileButton.setVisibility(View.GONE);
            }
            
            // Cancel is always wired and only closes the dialog. setCancelable(true) also lets the
            // back key close it without calling the listener.
            Button cancelButton = (Button) findViewById(R.id.business_materials_cancelButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
	}
}
