/*
 * Builds a jp.maru.mrd.f object on whichever thread runs it (TitleLayer.c_ posts this with
 * runOnUiThread) and stores it in the layer's adWall. It then calls a with tags 0, 1 and 2, each
 * time passing the layer, and finally calls a().
 */
package jp.zalleno.android.scanalien.menu;

import android.content.Context;

/**
 * タイトル画面の広告用ランナブル
 */
final class AdLoaderRunnable implements Runnable {
    
    /** コンテキスト */
    private final Context context;
    
    /** レイヤー */
    final TitleLayer layer;
    
    /**
     * コンストラクタ
     * @param layer 対象のレイヤー
     * @param context コンテキスト
     */
    AdLoaderRunnable(TitleLayer layer, Context context) {
        this.layer = layer;
        this.context = context;
    }
    
    @Override
    public final void run() {
        layer.adWall = new jp.maru.mrd.f("YOUR_ICON_AD_MEDIA_CODE", context);
        layer.adWall.a(Integer.valueOf(0), layer);
        layer.adWall.a(Integer.valueOf(1), layer);
        layer.adWall.a(Integer.valueOf(2), layer);
        layer.adWall.a();
    }
}
