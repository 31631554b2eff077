/*
 * Extends the library chat screen with its own header, location sending and camera or gallery
 * image sending. Static entry points first show a spinner, then fetch or register a conversation
 * and open this screen. The request codes 100, 6 and 5 link each launcher to its branch in
 * onActivityResult. The static camera file links selectImageFromCamera to the camera result.
 * onResume marks this conversation as current in CacheService, and onDestroy clears it again.
 */
package com.sellatec.max.app.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.im.lean.CacheService;
import com.sellatec.max.app.im.lean.ChatManagerAdapterImpl;
import com.sellatec.max.app.im.lean.ConversationChangeEvent;
import com.sellatec.max.app.im.lean.ConversationManager;
import com.sellatec.max.app.im.lean.FinishEvent;
import com.sellatec.max.app.im.lean.LocationActivity;
import com.sellatec.max.app.im.lean.Utils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.wq.photo.MediaChoseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天
 */
public class ChatLeanActivity extends com.avoscloud.leanchatlib.activity.ChatActivity {
	public HeaderLayout headerLayout;
	/**
	 * Written by selectImageFromCamera and read back in the request-6 result. Because it is
	 * static, it outlives this activity instance while the process lives.
	 */
	private static File cameraImageFile = null;
	/**
	 * Attached to the person icon that initActionBar adds on the right of the header.
	 */
	private View.OnClickListener rightClickListener = new ChatLeanDetailClickListener( this );
	private View.OnClickListener leftClickListener = new ChatLeanEmptyClickListener( this );

	private void showAddLocationButton() {
		addLocationBtn.setVisibility( View.VISIBLE );
	}

	// 打开单人聊天
	public static void startChatWithUserId( Activity fromActivity, final String userId ) {
		// The spinner is passed to the callback together with the starting activity.
		final ProgressDialog dialog = Utils.showSpinnerDialog( fromActivity );
		ChatManager.getInstance().fetchConversationWithUserId( userId, new CreateConversationCallback( dialog, fromActivity ) );
	}

	// 打开群聊
	public static void startChatWithUserIds( final Activity fromActivity, List<String> userIds ) {
		final ProgressDialog dialog = Utils.showSpinnerDialog( fromActivity );
		// Same as the single-user entry point, but it sends the whole id list and uses the
		// finishing callback.
		ChatManager.getInstance().fetchConversationWithUserId( userIds, new CreateConversationAndFinishCallback( dialog, fromActivity ) );
	}

	// 注册 Conversation 对象，并跳转到聊天页面
	public static void startChatWithConversation( Context context, AVIMConversation conversation ) {
		// The conversation is registered in both CacheService and ChatManager before launching,
		// and the intent carries only its id as "convid" plus the current user's profile key.
		CacheService.registerConv( conversation );
		ChatManager.getInstance().registerConversation( conversation );

		Intent intent = new Intent( context, ChatLeanActivity.class );
		intent.putExtra( "convid", conversation.getConversationId() );
		intent.putExtra( "profileKey", User.fromAVUser( AccountManager.getCurrentAccount() ).getProfileKey() );
		context.startActivity( intent );
	}

	public static void openConversationById( Activity activity, String conversationId ) {
		ProgressDialog dialog = Utils.showSpinnerDialog( activity );
		ConversationManager.getInstance().fetchConversationWithConversationId( conversationId, new QueryConversationCallback( dialog, activity ) );
	}

	/**
	 * Differs from openConversationById only in the callback it passes.
	 */
	public static void reopenConversationById( Activity activity, String conversationId ) {
		ProgressDialog dialog = Utils.showSpinnerDialog( activity );
		ConversationManager.getInstance().fetchConversationWithConversationId( conversationId, new QueryConversationNoFinishCallback( dialog, activity ) );
	}

	@Override
	protected void initActionBar( String conversationPeerId ) {
		LogUtils.logInfo( "title = " + conversationPeerId );
		headerLayout = new HeaderLayout( this );
		headerLayout.setTitle( conversationPeerId );
		headerLayout.clearBackButton();
		int resId;
		// More than two members selects the group icon, so 3 members gives ic_persons and 2 gives
		// ic_person; a null conversation also gives ic_person.
		if( null != conversation && conversation.getMembers().size() > 2 ) {
			resId = R.mipmap.ic_persons;
		} else {
			resId = R.mipmap.ic_person;
		}
		headerLayout.addImageButton( resId, rightClickListener, HeaderLayout.LeftOrRight.RIGHT );
		// Clears any earlier header so that repeated calls never stack two headers.
		if( chatHeaderLayout.getChildCount() != 0 ) {
			chatHeaderLayout.removeAllViews();
		}
		chatHeaderLayout.addView( headerLayout );
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		showAddLocationButton();
	}

	@Override
	protected void onDestroy() {
		// Undoes the current-conversation mark set in onResume before the base teardown runs.
		CacheService.setCurConv( null );
		super.onDestroy();
	}

	/**
	 * Only an event for the same conversation id replaces the held conversation and retitles the
	 * header. The header must already exist from initActionBar.
	 */
	public void onEvent( ConversationChangeEvent adapter ) {
		if( conversation != null && conversation.getConversationId().equals( adapter.getConv().getConversationId() ) ) {
			conversation = adapter.getConv();
			if( conversation != null ) {
				headerLayout.setTitle( ConversationHelper.titleOfConversation( conversation ) );
			}
		}
	}

	/**
	 * Any FinishEvent closes this screen, whatever conversation it concerns.
	 */
	public void onEvent( FinishEvent adapter ) {
		finish();
	}

	@Override
	protected void onAvatarOnCliced( String userId ) {
		// Opens the tapped user's home page and passes the id as "userId".
		Intent intent = new Intent( this, HomePageActivity.class );
		intent.putExtra( "userId", userId );
		startActivity( intent );
	}

	/**
	 * Request code 100 is handled by the location branch of onActivityResult.
	 */
	@Override
	protected void onAddLocationButtonClicked( View btn ) {
		// 启动地点搜索 Activity
		LocationActivity.startToSelectLocationForResult( this, 100 );
	}

	@Override
	protected void onImageViewMessageClicked( AVIMImageMessage msg ) {
		// A one-image list opened at index 0.
		List<String> urlList = new ArrayList<String>();
		urlList.add( msg.getFileUrl() );
		ImagePagerActivity.start( this, 0, urlList );
	}

	@Override
	protected void onLocationMessageViewClicked( AVIMLocationMessage locMsg ) {
		LocationActivity.startToSeeLocationDetail( this, locMsg.getLocation().getLatitude(), locMsg.getLocation().getLongitude() );
	}

	@Override
	protected void selectImageFromLocal() {
		Intent intent = new Intent( this, MediaChoseActivity.class );
		// The chooser's picked paths come back under request code 5 as the "data" extra.
		intent.putExtra( "chose_mode", 0 );
		startActivityForResult( intent, 5 );
	}

	@Override
	protected void selectImageFromCamera() {
		// The file is created before launch because the camera writes into it through
		// EXTRA_OUTPUT; the result comes back as request 6.
		cameraImageFile = StorageUtils.createTempFile( ".png" );
		Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
		intent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( cameraImageFile ) );
		intent.putExtra( "android.intent.extra.screenOrientation", 2 );
		startActivityForResult( intent, 6 );
	}

	@Override
	protected void onResume() {
		// Sets the current conversation, cancels the chat notification and sets the profile key,
		// then calls super.onResume. The cast requires the chat manager's adapter to be a
		// ChatManagerAdapterImpl.
		CacheService.setCurConv( conversation );
		( (ChatManagerAdapterImpl)ChatManager.getInstance().getChatManagerAdapter() ).cancelNotification();
		String userKey = User.fromAVUser( AccountManager.getCurrentAccount() ).getProfileKey();
		messageAgent.setCurrentUserProfileKey( userKey );
		super.onResume();
	}

	@Override
	public void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
		// Only RESULT_OK is handled; missing coordinates default to 0. An empty address shows a
		// toast and sends nothing, but the bottom layout is hidden either way.
		if( requestCode == 100 ) {
			if( resultCode == RESULT_OK ) {
				double latitude = data.getDoubleExtra( "latitude", 0 );
				double longitude = data.getDoubleExtra( "longitude", 0 );
				String address = data.getStringExtra( "address" );
				if( !TextUtils.isEmpty( address ) ) {
					messageAgent.sendLocation( latitude, longitude, address );
				} else {
					toast( R.string.chat_cannotGetYourAddressInfo );
				}
				hideBottomLayout();
			}
		} else if( requestCode == 6 ) {
			if( resultCode == RESULT_OK ) {
				// A bitmap that cannot be loaded sends nothing, but the bottom layout is still
				// hidden.
				Bitmap bitmap = ImageUtils.loadImageBitmap( cameraImageFile );
				if( bitmap != null ) {
					messageAgent.sendImage( ImageUtils.toAVFile( bitmap ) );
				}
				hideBottomLayout();
			}

		} else if( requestCode == 5 ) {
			if( resultCode == RESULT_OK ) {
				// Each path is decoded and sent as its own image, in list order, and unreadable
				// paths are skipped; for example, three paths with one unreadable send two images.
				ArrayList<String> imagePathList = (ArrayList<String>)data.getSerializableExtra( "data" );
				if( !ImageUtils.isEmpty( imagePathList ) ) {
					for( String path : imagePathList ) {
						Bitmap bitmap = ImageUtils.loadImageBitmap( new File( path ) );
						if( bitmap != null ) {
							messageAgent.sendImage( ImageUtils.toAVFile( bitmap ) );
						}
					}
				}
				hideBottomLayout();
			}
		}
	}
}
