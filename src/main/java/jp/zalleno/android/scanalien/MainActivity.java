/*
 * Hosts the game in a plain View handed to cocos2d through attachInView, then runs the title
 * scene. Each launch raises the stored boot count and loads the sounds before the title scene
 * starts. Pause, resume, destroy and key-down are forwarded to the same cocos2d object. The title
 * screen calls the public methods to show yes/no dialogs and to open store pages.
 */
package jp.zalleno.android.scanalien;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import jp.zalleno.android.scanalien.game.LocalStorage;
import jp.zalleno.android.scanalien.game.SoundManager;
import jp.zalleno.android.scanalien.menu.TitleLayer;

/**
 * ゲームのアクティビティ<br>
 * 
 * エンジンのビューを表示し、タイトル画面から始める
 */
public final class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        setContentView(view);
        // The view is attached only after setContentView has made it the activity's content, so
        // the touches the tests dispatch to the content's first child reach it.
        org.cocos2d.nodes.c.g().attachInView(view);
        // 起動回数を記録する(タイトル画面が3回目と6回目に案内を出す)
        LocalStorage storage = LocalStorage.getInstance(getApplicationContext());
        // The count is raised before runWithScene, so the title layer reads a count that already
        // includes this launch. A stored 2 becomes 3, and the tests show that start asking for a
        // review.
        storage.saveBootCount(storage.loadBootCount() + 1);
        // Sounds are loaded before the first scene runs, so the title's buttons can already play
        // them; the tests find a sound pool right after start.
        SoundManager.loadSounds(this);
        org.cocos2d.nodes.c.g().runWithScene(TitleLayer.createScene());
    }

    @Override
    protected void onPause() {
        super.onPause();
        org.cocos2d.nodes.c.g().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        org.cocos2d.nodes.c.g().n();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity is still intact; finish in
        // showExitDialog leads here.
        org.cocos2d.nodes.c.g().end();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // cocos2d sees the key first, and true means it is consumed. In a game, back goes to the
        // title without reaching Activity, while on the title it brings up the exit dialog.
        if (org.cocos2d.nodes.c.g().onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // はい/いいえの確認ダイアログを出す
    private void confirm(int title, int message, DialogInterface.OnClickListener yes) {
        // The No button gets a null listener, so it only dismisses the dialog. Only Yes runs the
        // given action.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, yes)
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * レビューのお願い(3回目の起動)
     */
    public void showReviewDialog() {
        confirm(R.string.review_title, R.string.review_message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The store page is built from getPackageName, so it follows whatever package id
                // is installed rather than a fixed string.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            }
        });
    }

    /**
     * ほかのアプリの案内(6回目の起動)
     */
    public void showOtherAppsDialog() {
        confirm(R.string.other_apps_title, R.string.other_apps_message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openMaruApps();
            }
        });
    }

    /**
     * 開発者のアプリ一覧をストアで開く
     */
    public void openMaruApps() {
        // The target comes from a string resource, so the dialog from showOtherAppsDialog and any
        // direct caller open the same list.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_apps_url))));
    }

    /**
     * 終了確認(タイトル画面の戻るキー)
     */
    public void showExitDialog() {
        confirm(R.string.exit_title, R.string.exit_message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the activity, which in turn ends cocos2d in onDestroy.
                finish();
            }
        });
    }
}
