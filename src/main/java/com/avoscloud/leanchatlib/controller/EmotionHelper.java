package com.avoscloud.leanchatlib.controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The emoji of the emotion picker, as characters, 21 to a page.
 */
public class EmotionHelper {
  private static final List<String> EMOJIS = Arrays.asList(("😠 😧 😲 😊 👏 😰 😖 😕 😢 😞 😥 😵 😑 😨 😳 😦 😬 😁 😀 😍 😯 "
      + "😇 😂 😗 😚 😙 😘 😙 😆 😷 😐 😶 😮 😔 😣 👈 👉 😡 ☺ 😌 😆 😱 "
      + "😴 😪 😄 😃 😏 😭 😛 😝 😜 😎 😓 😅 👎 👍 😫 😤 😒 😩 😉 😟 😋").split(" "));

  private static final int PAGE_SIZE = 21;

  public static List<List<String>> emojiGroups = new ArrayList<>();

  static {
    for (int i = 0; i < EMOJIS.size(); i += PAGE_SIZE) {
      emojiGroups.add(EMOJIS.subList(i, i + PAGE_SIZE));
    }
  }
}
