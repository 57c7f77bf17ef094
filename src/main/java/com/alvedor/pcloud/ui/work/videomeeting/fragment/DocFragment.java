package com.alvedor.pcloud.ui.work.videomeeting.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gensee.player.Player;
import com.gensee.view.GSDocViewGx;
import com.alvedor.pcloud.R;

/**
 * Takes the Player through the constructor instead of arguments; an instance the system restores
 * through the no-arg constructor has no player and leaves its doc view unbound. The lint check is
 * silenced for that.
 */
@SuppressLint("ValidFragment")
public class DocFragment extends Fragment {

    private GSDocViewGx mGlDocView;
    private View mView;
    private Player mPlayer;

    public DocFragment() {
        super();
    }

    public DocFragment(Player player) {
        super();
        mPlayer = player;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.imdoc, null);
        mGlDocView = (GSDocViewGx) mView.findViewById(R.id.imGlDocView);
        // Binds the player, when one was given, to this view on every view creation, so a recreated
        // view is the one the player draws documents into.
        if (null != mPlayer) {
            mPlayer.setGSDocViewGx(mGlDocView);
        }
        return mView;
    }

    /**
     * Does nothing before onCreateView has run, since the view field is still null then.
     */
    public void showView(boolean show) {
        if (null != mGlDocView) {
            mGlDocView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created; destroy releases the doc view as the fragment
        // itself goes away.
        if (null != mGlDocView) {
            mGlDocView.destroy();
        }
    }
}
