/*
 * Shows a group's intro screen: its title, a grid of the group's cards, and Play and Buy buttons.
 * It also runs the in-app purchase that unlocks every group except group 1. isPaid is read through
 * Utils at creation; group 1 always opens, and other groups open only when isPaid is true,
 * otherwise a dialog offers the purchase. buyProduct starts the purchase flow; a successful
 * ITEM_SKU purchase leads to consumeItem, which queries the inventory and consumes the purchase. A
 * successful consume stores the paid flag in SharedPreferences and hides Buy. onActivityResult
 * must pass results to mHelper so the flow can complete, and onDestroy disposes the helper.
 */
package vita.edu.vn.enkl.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

import vita.edu.vn.enkl.adapter.GroupIntroAdapter;
import vita.edu.vn.enkl.model.GroupIntroDTO;
import vita.edu.vn.enkl.utils.Constants;
import vita.edu.vn.enkl.utils.IabHelper;
import vita.edu.vn.enkl.utils.IabResult;
import vita.edu.vn.enkl.utils.Inventory;
import vita.edu.vn.enkl.utils.Purchase;
import vita.edu.vn.enkl.utils.Utils;

public class GroupIntroActivity extends Activity {
	private static final String TAG = "GroupIntroActivity";
	
	private Context pContext;
	private TextView titleMenu;
	private Button btnPlay, btnBuy;
	private GroupIntroAdapter adapter;
	private int iGroup = 0;
	private AlertDialog alertDialog;
	private AlertDialog alertDialog1;
	private String strTitle = "";
	/**
	 * Gates every group except group 1. onCreate overwrites it with the stored value, and
	 * saveIsPaidProduct sets it to true after a consume succeeds.
	 */
	private boolean isPaid = true;
	
	/*
	 * Product
	 */
	static final String ITEM_SKU = "vita.edu.vn.enkl";

	// The helper object
	IabHelper mHelper;
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_intro);
		pContext = this;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			strTitle = extras.getString("GROUP_NAME");
			iGroup = extras.getInt("GROUP_ID");
		}
		
		// Set Component
		btnPlay = (Button) findViewById(R.id.btnPlay);
		btnBuy = (Button) findViewById(R.id.btnBuy);
		titleMenu = (TextView) findViewById(R.id.titleMenu);
		
		titleMenu.setText(strTitle);
		// Read before the buttons and handlers that depend on it; when it is true, Buy is hidden
		// for the life of this screen.
		isPaid = Utils.getInstance(this).readIndexListNBSL();
		
		Log.i(TAG, "isPaid: " + isPaid);
		
		if(isPaid) {
			// Disable buy
			btnBuy.setVisibility(View.GONE);
		}
		
		// Event handler
		btnPlay.setOnClickListener(new View.OnClickListener() {
			// Group 1 opens without checking isPaid, and other groups need isPaid, otherwise the
			// purchase prompt appears. The first and last branches start the same intent.
			public void onClick(View v) {
				// Check is bought
				if(iGroup == 1) {
					Intent intent = new Intent(getApplicationContext(), GroupDetailActivity.class);
					intent.putExtra("GROUP_ID", iGroup);
					startActivity(intent);
				} else if(!isPaid) {
					showDialogWarning();
				} else {
					Intent intent = new Intent(getApplicationContext(), GroupDetailActivity.class);
					intent.putExtra("GROUP_ID", iGroup);
					startActivity(intent);
				}
			}
		});
		
		// Buy always shows the confirmation dialog; the purchase starts only if the user presses
		// OK there.
		btnBuy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Buy group
				showDialogWarning();
			}
		});
		
		// Setup gridview
		setupGridViewAdapter();
		
		/*
		 * Setup Purchase item
		 */
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			// The setup outcome is only logged; no field records it.
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					Log.d(TAG, "In-app Billing setup failed: " + result);
				} else {
					Log.d(TAG, "In-app Billing is set up OK");
				}

			}
		});
	}
	
	/**
	 * The purchase flow returns through this callback. Passing the result to mHelper lets it
	 * finish the purchase and call mPurchaseFinishedListener, and only results it does not claim
	 * go on to super.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) 
		{
		    // not handled, so handle it ourselves (here's where you'd
		    // perform any handling of activity results not related to in-app
		    // billing...
		    super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    // Start Google analytic
	    try {
			EasyTracker.getInstance(this).activityStart(this);
			Log.i(TAG, "Start tracking Google Analytic");
		} catch (Exception e) {
			Log.i(TAG, e.toString());
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		try {
			EasyTracker.getInstance(this).activityStop(this);
			Log.i(TAG, "End tracking Google Analytic");
		} catch (Exception e) {
			Log.i(TAG, e.toString());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	
		// dispose of the billing helper (before activity destruction)
		if (mHelper != null) mHelper.dispose();
		// Clears the reference once the helper has been disposed.
		mHelper = null;
    }
	
	private void setupGridViewAdapter() {
		List<GroupIntroDTO> items = new ArrayList<GroupIntroDTO>();
		
		// Calculate id
		int id = 0;
		// Uses the same group-to-start mapping as the detail screen: GROUP_1 starts at 1, GROUP_2
		// at 11, GROUP_3 at 21 and GROUP_4 at 31; an unmatched group starts at 0.
		switch (iGroup) {
		case Constants.GROUP_1:
			id = 1;
			break;
		case Constants.GROUP_2:
			id = 11;
			break;
		case Constants.GROUP_3:
			id = 21;
			break;
		case Constants.GROUP_4:
			id = 31;
			break;
		}
		
		// Create list data
		for(int i = 1; i <= Constants.GROUP_INTRO_MAX_CARD; i++) {
			// Builds GROUP_INTRO_MAX_CARD consecutive cards from the start id. For example, a
			// start of 11 gives "fc_11", "fc_12" and so on, while single digits are padded, as in
			// "fc_05".
			GroupIntroDTO item = new GroupIntroDTO();
			item.setId(id);
			String name = "";
			if(id < 10) {
				name = "fc_0" + id;
			} else {
				name = "fc_" + id;
			}
			item.setName(name);
			items.add(item);
			
			// Increase id
			id++;
		}
		
		adapter = new GroupIntroAdapter(this, R.layout.group_intro_grid_item, items);
        GridView gridGroupIntro = (GridView) findViewById(R.id.grid_group_intro);
        gridGroupIntro.setAdapter(adapter);
	}
	
	/*
	 * Event handler
	 */
	public void practiceLessionOnClickHandler(View v) {
		// The clicked view's tag is cast to GroupIntroDTO, so any view wired to this handler must
		// carry one. Its id becomes GROUP_INDEX, the correct card in GQVDDetailActivity.
		if(iGroup == 1) {
			GroupIntroDTO dto = (GroupIntroDTO) v.getTag();
			Intent intent = new Intent(getApplicationContext(), GQVDDetailActivity.class);
			intent.putExtra("GROUP_INDEX", dto.getId());
			startActivity(intent);
		} else if(!isPaid) {
			showDialogWarning();
		} else {
			GroupIntroDTO dto = (GroupIntroDTO) v.getTag();
			Intent intent = new Intent(getApplicationContext(), GQVDDetailActivity.class);
			intent.putExtra("GROUP_INDEX", dto.getId());
			startActivity(intent);
		}
	}
	
	private void showDialogWarning() {
		try {
			// A new dialog is built on each call and kept in the field so the cancel listener can
			// dismiss it; OK starts buyProduct.
			alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getResources().getString(R.string.warning_button_title));
			alertDialog.setMessage(getResources().getString(R.string.warning_button_msg));
			alertDialog.setButton2(getResources().getString(R.string.warning_button_cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
				}
			});
			alertDialog.setButton(getResources().getString(R.string.warning_button_ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					buyProduct();
				}
			});
			alertDialog.show();
		} catch (Exception e) {
			Log.i(TAG, e.toString());
		}
	}
	
	/**
	 * A one-button dialog that reports billing outcomes, showing msg as given.
	 */
	private void showDialogWarning1(String msg) {
		try {
			alertDialog1 = new AlertDialog.Builder(this).create();
			alertDialog1.setTitle(getResources().getString(R.string.warning_button_title));
			alertDialog1.setMessage(msg);
			alertDialog1.setButton(getResources().getString(R.string.warning_button_ok1), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog1.dismiss();
				}
			});
			alertDialog1.show();
		} catch (Exception e) {
			Log.i(TAG, e.toString());
		}
	}
	
	// Product purchase
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
	    {
	        // A failure only shows the dialog; on success only a purchase of ITEM_SKU goes on to
	        // consumeItem.
	        if (result.isFailure()) {
	        	showDialogWarning1(getResources().getString(R.string.warning_billing_fail));
	            return;
	        } else if (purchase.getSku().equals(ITEM_SKU)) {
	        	// Get consumble item
	        	consumeItem();
	        }
	    }
	};
	
	private void buyProduct() {
		try {
			// 10001 is the request code that mHelper later matches in handleActivityResult; any
			// exception from launching is reported as a billing failure.
			mHelper.launchPurchaseFlow(this, ITEM_SKU, 10001,   
	        		mPurchaseFinishedListener, "mypurchasetoken");
		} catch (Exception e) {
			Log.i(TAG, e.toString());
			showDialogWarning1(getResources().getString(R.string.warning_billing_fail));
		}
	}

	// Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // After a successful query, the ITEM_SKU purchase is consumed so that
            // mConsumeFinishedListener can record payment.
            if (result.isFailure()) {
            	showDialogWarning1(getResources().getString(R.string.warning_billing_fail));
                return;
            } else {
            	// Consume item
            	mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), mConsumeFinishedListener);
            }
        }
    };
    
    // Marks the product as paid once the purchase has been consumed
 	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
         public void onConsumeFinished(Purchase purchase, IabResult result) {
             // Only a successful consume marks the product as paid, and the screen unlocks at
             // once.
             if (result.isSuccess()) {
            	 saveIsPaidProduct(true);
				 showDialogWarning1(getResources().getString(R.string.warning_billing_success));
             } else {
             	// handle error
            	 showDialogWarning1(getResources().getString(R.string.warning_billing_fail));
             }
         }
    };
    
    /*
	 * Purchase items
	 */
	private void saveIsPaidProduct(boolean isPaidProduct) {
		 try {
			  Log.i(TAG, "isPaidProduct save: " + isPaidProduct);
			  // Mode 0 is MODE_PRIVATE; the flag is stored in the IS_PAID_PRODUCT file under
			  // IS_PAID_PRODUCT_VALUE.
			  SharedPreferences settings = getSharedPreferences("IS_PAID_PRODUCT", 0);
		      SharedPreferences.Editor editor = settings.edit();
		      editor.putBoolean("IS_PAID_PRODUCT_VALUE", isPaidProduct);
		      editor.commit();
		      // Updating the field unlocks Play and the grid on this screen without rereading
		      // preferences.
		      isPaid = true;
		      btnBuy.setVisibility(View.GONE);
		  } catch (Exception e) {
			  Log.i(TAG, e.toString());
		  }
	 }

	/**
	 * Starts the inventory query; the chain continues in mReceivedInventoryListener.
	 */
	public void consumeItem() {
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }
}
