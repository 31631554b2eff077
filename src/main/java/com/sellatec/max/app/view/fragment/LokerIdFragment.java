/*
 * Shows the current account's avatar, its formatted id and a QR code with a round copy of the
 * avatar in its centre. initViews reads the account and builds the QR content from an invite URL,
 * parsed from a JSON config value, followed by the account id. loadQrCode fetches the avatar
 * synchronously and falls back to the default image. encodeQrCode scales the avatar to 100x100,
 * clips it to a circle with toCircleBitmap, and paints it over the middle of a 600x600 code. With
 * no current account, nothing is filled in.
 */
package com.sellatec.max.app.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.ConfigInvite;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.UserQueryType;

import java.util.Hashtable;

public class LokerIdFragment extends BaseUserFragment {

    private SimpleDraweeView avatarView;
    private TextView idText;
    /**
     * Holds the avatar last used for the QR code; it is replaced on every loadQrCode call.
     */
    private Bitmap avatarBitmap;
    private ImageView qrImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_loker_id, container, false);
    }

    /**
     * Draws a filled circle of diameter pixels, then uses SRC_IN so the source bitmap survives
     * only where the circle is opaque; outside the circle the result stays transparent. The bitmap
     * is drawn at 0,0 unscaled, so it should be at least pixels wide and high. With pixels 100,
     * the circle has centre (50,50) and radius 50.
     */
    private Bitmap toCircleBitmap(Bitmap bitmap, int pixels) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap target = Bitmap.createBitmap(pixels, pixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawCircle(pixels / 2, pixels / 2, pixels / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return target;
    }

    /**
     * loadImageSync blocks the calling thread until the image has loaded or failed, so this runs
     * at the pace of the network on whatever thread calls initViews.
     */
    private void loadQrCode(final String code, String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default_avatar);
        } else {
            avatarBitmap = ImageLoader.getInstance().loadImageSync(avatarUrl);
        }
        if (avatarBitmap == null) {
            // fall back to the default avatar when the image could not be loaded
            avatarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default_avatar);
        }
        try {
            // A WriterException is only printed, and qrImage keeps whatever image it had before.
            Bitmap bitmap = encodeQrCode(code, avatarBitmap, BarcodeFormat.QR_CODE);
            qrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public Bitmap encodeQrCode(String content, Bitmap bitmap, BarcodeFormat barcodeFormat)
            throws WriterException {
        /* 根据给定的内容生成二维码 */
        Matrix matrix = new Matrix();
        // Independent x and y factors force any size to about 100x100; for example, a 200x400
        // avatar gets factors 0.5 and 0.25. A non-square avatar is therefore stretched rather than
        // cropped.
        matrix.setScale(100f / bitmap.getWidth(), 100f / bitmap.getHeight());
        Bitmap roundBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // The width is used as the circle's diameter, which relies on the scaled bitmap being
        // square.
        Bitmap avatar = toCircleBitmap(roundBm, roundBm.getWidth());
        MultiFormatWriter writer = new MultiFormatWriter();
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The avatar covers the centre: the highest error correction keeps every code readable.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Level H error correction lets the code stay readable with its centre covered. The real
        // size is read back from the matrix below rather than assumed to be 600.
        BitMatrix matrix2 = writer.encode(content, barcodeFormat, 600, 600, hints);
        int width = matrix2.getWidth(); // 获取位图矩阵宽度
        int height = matrix2.getHeight();// 获取位图矩阵高度
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The strict bounds cover 99 columns and rows around the centre. For a 600-wide
                // matrix, halfW is 300, so x runs from 251 to 349 and maps to avatar columns 1 to
                // 99, inside the 100-pixel avatar.
                if (x > halfW - 50 && x < halfW + 50 && y > halfH - 50 && y < halfH + 50) {
                    pixels[y * width + x] = avatar.getPixel(x - halfW + 50, y - halfH + 50);
                } else {
                    // Dark modules become opaque black. Light modules are never written and keep
                    // the array's default of 0, which is fully transparent rather than white, as
                    // are avatar pixels outside the circle.
                    if (matrix2.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    }
                }
            }
        }
        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bit.setPixels(pixels, 0, width, 0, 0, width, height);
        return bit;
    }


    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.LOKER_ID_UI;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.loker_id);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        avatarView = (SimpleDraweeView) ViewFinder.findView(getView(), R.id.iv_loker_avatar);
        idText = (TextView) ViewFinder.findView(getView(), R.id.tv_loker_id);
        qrImage = (ImageView) ViewFinder.findView(getView(), R.id.iv_scanning_area);

        Account account = AccountManager.getCurrentAccount();
        if (account != null) {
            ImageUtils.setDraweeUri(avatarView, account.getAvatarURL());
            // The text shows getMyId, while the QR content below uses getId.
            idText.setText(String.format(getString(R.string.home_loker_id), String.valueOf(account.getMyId())));
            avatarView.setOnClickListener(new LokerIdAccountClickListener(this, account));
            // The config value is parsed again on each initViews call, and its url is followed
            // directly by the account id with no separator.
            ConfigInvite configInvite = ConfigInvite.fromJson(AppContext.getInstance().getConfigParam("inviteConfigForAndroid"), ConfigInvite.class);
            loadQrCode(configInvite.getUrl() + account.getId(), account.getAvatarURL());
        }
    }
}
