/*
 * Builds the home screen of six tappable tiles and sends each tap to its destination. The ATM and
 * bank tiles open a single-choice bank list. The chosen bank becomes a search keyword that
 * ChoiceOnClickListener passes to the locate screen. The other tiles start the search, phone or
 * knowledge screens, or open the feedback UI. onTouch only swaps tile backgrounds, and returns
 * false so the same tap still reaches onClick. Both the exit menu item and a confirmed back press
 * go through exitProgram. onCreate also turns on feedback-reply notifications and runs an update
 * check.
 */
package com.lorrezo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.feedback.NotificationType;
import com.feedback.UMFeedbackService;
import com.mobclick.android.MobclickAgent;

public class main extends Activity implements View.OnClickListener, View.OnTouchListener {

	ListView list;
	RelativeLayout rel_atm;
	RelativeLayout rel_bank;
	RelativeLayout rel_search;
	RelativeLayout rel_phone;
	RelativeLayout rel_knowledge;
	RelativeLayout rel_suggest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		rel_atm = (RelativeLayout) findViewById(R.id.main_rel_atm);
		rel_bank = (RelativeLayout) findViewById(R.id.main_rel_bank);
		rel_search = (RelativeLayout) findViewById(R.id.main_rel_advancedsearch);
		rel_phone = (RelativeLayout) findViewById(R.id.main_rel_phone);
		rel_knowledge = (RelativeLayout) findViewById(R.id.main_rel_knowledge);
		rel_suggest = (RelativeLayout) findViewById(R.id.main_rel_suggest);
		// Every tile is wired to this activity for both clicks and touches; onClick and onTouch
		// tell the tiles apart by reference.
		rel_atm.setClickable(true);
		rel_bank.setClickable(true);
		rel_search.setClickable(true);
		rel_phone.setClickable(true);
		rel_knowledge.setClickable(true);
		rel_suggest.setClickable(true);
		rel_atm.setOnClickListener(this);
		rel_bank.setOnClickListener(this);
		rel_search.setOnClickListener(this);
		rel_phone.setOnClickListener(this);
		rel_knowledge.setOnClickListener(this);
		rel_suggest.setOnClickListener(this);
		rel_atm.setOnTouchListener(this);
		rel_bank.setOnTouchListener(this);
		rel_search.setOnTouchListener(this);
		rel_phone.setOnTouchListener(this);
		rel_knowledge.setOnTouchListener(this);
		rel_suggest.setOnTouchListener(this);
		// Replies to feedback appear in the notification bar, and the update check runs on any
		// connection, not only on wifi.
		UMFeedbackService.enableNewReplyNotification(this,
				NotificationType.NotificationBar);
		MobclickAgent.setUpdateOnlyWifi(false);
		MobclickAgent.update(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		// Returning true is what makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_about:
			Intent intent = new Intent();
			intent.setClass(main.this, about.class);
			startActivity(intent);
			break;
		case R.id.menu_exit:
			exitProgram();
			break;
		}
		// Reports the selection as handled even for items that match no case.
		return true;
	}

	protected void exitProgram() {
		// Build.VERSION.SDK is a string, so it is parsed to compare against the API-level
		// constant.
		int sdk_version = Integer.parseInt(Build.VERSION.SDK);
		// On FROYO and later, it brings the home screen forward in a new task and then ends the
		// process; on earlier levels, the else branch restarts the package instead.
		if (sdk_version >= Build.VERSION_CODES.FROYO) {
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);
			System.exit(0);
		} else if (sdk_version < Build.VERSION_CODES.FROYO) {
			ActivityManager actMgr = (ActivityManager) this
					.getSystemService(Context.ACTIVITY_SERVICE);
			actMgr.restartPackage(getPackageName());
		}
	}

	/**
	 * Cleared on every tile tap; only a pick in the bank dialog sets it again.
	 */
	String selectbank = "";

	@Override
	public void onClick(View v) {
		selectbank = "";
		if (v == rel_atm) {
			showBankDialog("ATM", "您要找哪家银行的ATM？");
		} else if (v == rel_bank) {
			showBankDialog("bank", "您要找哪家银行？");
		} else if (v == rel_search) {
			Intent intent = new Intent();
			intent.setClass(main.this, search.class);
			startActivity(intent);
		} else if (v == rel_phone) {
			Intent intent = new Intent();
			intent.setClass(main.this, phone.class);
			startActivity(intent);
		} else if (v == rel_knowledge) {
			Intent intent = new Intent();
			intent.setClass(main.this, knowledge.class);
			startActivity(intent);
		} else if (v == rel_suggest) {
			UMFeedbackService.openUmengFeedbackSDK(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a back press opens the dialog, so repeats from a held key
		// do not stack dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
			mBuilder.setTitle("提示");
			mBuilder.setMessage("确定退出程序？");
			mBuilder.setCancelable(true);

			mBuilder.setPositiveButton("退出",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Confirming goes through the same exit path as the menu's exit item.
							exitProgram();
						}
					});
			mBuilder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			mBuilder.show();
		}

		return false;

	}

	/**
	 * A press sets the pressed background and a release restores the normal one; the suggest tile
	 * restores its own corners_suggest background instead of corners_bg.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (v == rel_atm) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				rel_atm.setBackgroundResource(R.drawable.corners_bg_press);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				rel_atm.setBackgroundResource(R.drawable.corners_bg);
			}
		} else if (v == rel_bank) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				rel_bank.setBackgroundResource(R.drawable.corners_bg_press);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				rel_bank.setBackgroundResource(R.drawable.corners_bg);
			}
		} else if (v == rel_search) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				rel_search.setBackgroundResource(R.drawable.corners_bg_press);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				rel_search.setBackgroundResource(R.drawable.corners_bg);
			}
		} else if (v == rel_phone) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				rel_phone.setBackgroundResource(R.drawable.corners_bg_press);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				rel_phone.setBackgroundResource(R.drawable.corners_bg);
			}
		} else if (v == rel_knowledge) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				rel_knowledge
						.setBackgroundResource(R.drawable.corners_bg_press);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				rel_knowledge.setBackgroundResource(R.drawable.corners_bg);
			}
		} else if (v == rel_suggest) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				rel_suggest.setBackgroundResource(R.drawable.corners_bg_press);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				rel_suggest.setBackgroundResource(R.drawable.corners_suggest);
			}
		}
		// Returning false leaves the event unconsumed, so the tile's click listener still fires.
		return false;
	}

	/**
	 * The checked item of -1 means nothing is preselected; since there are no buttons, picking an
	 * item at once triggers ChoiceOnClickListener.
	 */
	public void showBankDialog(String key, String dialog_title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(dialog_title);
		ChoiceOnClickListener choiceListener = new ChoiceOnClickListener(key);
		builder.setSingleChoiceItems(R.array.bank, -1, choiceListener);
		builder.show();
	}

	/**
	 * Carries the tile's mode ("ATM" or "bank") into the dialog so one listener can build either
	 * kind of keyword.
	 */
	private class ChoiceOnClickListener implements
			DialogInterface.OnClickListener {
		private int which = 0;
		private String keyword = "";

		public ChoiceOnClickListener(String key) {
			keyword = key;
		}

		public void onClick(DialogInterface dialogInterface, int which) {
			this.which = which;
			int choiceWhich = getWhich();
			// Looks up the same R.array.bank that filled the dialog, so the clicked position maps
			// to the shown name.
			String[] banks = main.this.getResources().getStringArray(
					R.array.bank);
			String bankStr = banks[choiceWhich];
			selectbank = bankStr;
			dialogInterface.cancel();
			if (keyword.equals("ATM")) {
				Toast.makeText(main.this, "已选择 " + bankStr + "ATM",
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Example: the 所有银行 entry yields keyword "ATM", while any other bank name, say B,
				// yields "BATM".
				if (selectbank.equals("所有银行"))
					bundle.putString("keyword", "ATM");
				else
					bundle.putString("keyword", selectbank + "ATM");
				intent.putExtras(bundle);
				intent.setClass(main.this, locate.class);
				startActivity(intent);
			} else if (keyword.equals("bank")) {
				Toast.makeText(main.this, "已选择 " + bankStr,
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// In bank mode, the 所有银行 entry searches for 银行 and any other entry searches for
				// the bank name alone.
				if (selectbank.equals("所有银行"))
					bundle.putString("keyword", "银行");
				else
					bundle.putString("keyword", selectbank);
				intent.putExtras(bundle);
				intent.setClass(main.this, locate.class);
				startActivity(intent);
			}
		}

		/**
		 * Returns the position stored by the last onClick, and 0 before any click.
		 */
		public int getWhich() {
			return which;
		}

	}
}
