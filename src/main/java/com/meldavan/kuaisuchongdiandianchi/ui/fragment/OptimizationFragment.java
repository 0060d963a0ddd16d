/*
 * Runs a timed app list. It lists launcher activities, removes the top row every half second, and
 * opens ResultFragment once the list is empty, storing the finish time. If the last finish was
 * under five minutes ago, it skips the list and opens the result after one second. One Handler
 * carries every delayed step, so clearing it in onDestroyView cancels whatever is pending.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;
import com.meldavan.kuaisuchongdiandianchi.entity.ProgramEnitiy;
import com.meldavan.kuaisuchongdiandianchi.ui.adapter.OptimizationAdapter;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;

import java.util.ArrayList;
import java.util.List;

// 优化
public class OptimizationFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mask_view)
    View maskView;

    private List<ProgramEnitiy> programList;
    private OptimizationAdapter adapter;
    /**
     * Rows still shown. It drives the end check in showAnim and is set only after the list is
     * filled.
     */
    private int length;
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_optimization;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void loadData() {
        // 5 * 60 * 1000 = 300000 ms. If the last run was stored at T and now is T + 120000, the
        // list is skipped.
        if ((System.currentTimeMillis() - SpImp.getOptimizationTime()) < 5 * 60 * 1000) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    JumpToContainerFull("ResultFragment", new Bundle());
                    finish();
                }
            }, 1000);
        } else {
            initView();
        }
    }


    private void initView() {
        programList = new ArrayList<>();
        PackageManager packageManager = mActivity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Each launcher entry becomes one row, so an app with two launcher activities gives two
        // rows.
        List<ResolveInfo> findActivities = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        for (int i = 0; i < findActivities.size(); i++) {
            ResolveInfo info = findActivities.get(i);
            String name = info.loadLabel(packageManager).toString();
            // 获取该应用的图标
            Drawable drawable = info.loadIcon(packageManager);
            programList.add(new ProgramEnitiy(name, drawable));
        }
        adapter = new OptimizationAdapter(R.layout.item_optimization);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setNewData(programList);
        length = programList.size();
        showAnim();
    }


    /**
     * Each call posts one step 500 ms ahead, and a step that removes a row posts the next. With 3
     * rows, removals happen at 0.5, 1.0 and 1.5 s, and the step at 2.0 s sees 0 rows and finishes.
     */
    public void showAnim() {
        // 做一些定时器定时操作
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (length == 0) {
                    handler.removeCallbacks(this);
                    // Storing the time here is what makes loadData skip the list on a visit within
                    // five minutes.
                    SpImp.setOptimizationTime(System.currentTimeMillis());
                    JumpToContainerFull("ResultFragment", bundle);
                    finish();
                } else {
                    adapter.removeData(0);
                    length--;
                    position++;
                    showAnim();
                }

            }
        }, 500);
    }

    /**
     * Built on the thread that creates the fragment, so every posted step runs there and can touch
     * the adapter.
     */
    private Handler handler = new Handler();

    /**
     * The binding gives the mask a click listener, so the mask takes taps and nothing happens.
     */
    @OnClick(R.id.mask_view)
    public void onClick() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page left before the scan ends opens no result.
        handler.removeCallbacksAndMessages(null);
    }
}
