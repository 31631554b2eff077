/*
 * Maps a numeric message type code to a new, empty instance of the matching typed-message class
 * and sets its sender.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMFileMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avos.avoscloud.im.v2.messages.AVIMVideoMessage;
import com.avoscloud.leanchatlib.model.MaxMessage.ChatNotify;

public class MessageUtil {
  public static AVIMTypedMessage newAVIMTypedMessageInstance(int messageType, String from) {
	AVIMTypedMessage message=null;
    // Codes -1 to -6 pick the built-in text, image, audio, video, location and file kinds; code 1
    // picks the app's ChatNotify type.
    if (messageType == -1) {
      message = new AVIMTextMessage();
    } else if (messageType == -6) {
      message = new AVIMFileMessage();
    } else if (messageType == -2) {
      message = new AVIMImageMessage();
    } else if (messageType == -3) {
    	message = new AVIMAudioMessage();
    } else if (messageType == -4) {
    	message = new AVIMVideoMessage();
    } else if (messageType == -5) {
    	message = new AVIMLocationMessage();
    } else if (messageType == 1) {
    	message = new ChatNotify();
    }
    // An unknown code, such as 0 or 2, leaves message null, so no sender is set and the caller
    // gets null.
    if (null != message) {
      message.setFrom(from);
    }
    return message;
  }
}
