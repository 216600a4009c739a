/*
 * Presenter for the category tabs. It loads categories from the model and keeps the last shown
 * list in CacheStore under the key category_list. The view uses that cache to decide whether a new
 * list needs new tabs: clearCategories empties it, isCategoryChanged compares against it and
 * saveCategories replaces it.
 */
package com.dornelio.mimi.function.tab;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.net.RxSchedulers;
import com.dornelio.mimi.util.CacheStore;

import java.util.ArrayList;

public class MQPresenter extends BasePresenter<MQContract.View2, MQContract.Model>
        implements MQContract.Presenter {

    private CacheStore cacheStore;

    public MQPresenter(MQContract.View2 view, MQContract.Model model, Context context) {
        super(view, model);
        cacheStore = CacheStore.getInstance(context);
    }

    @Override
    public ArrayList<CategoryBean> getCachedCategories() {
        return ((ArrayList<CategoryBean>) cacheStore.get("category_list"));
    }

    @Override
    public void loadCategories() {
        // The request runs on the schedulers from RxSchedulers, the subscription is bound to the
        // lifecycle through bindLifecycle, and the result goes to a CategoryObserver built on this
        // presenter.
        model.loadCategories()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new CategoryObserver(this));
    }

    @Override
    public void clearCategories() {
        cacheStore.put("category_list", new ArrayList<CategoryBean>());
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
    }

    @Override
    public boolean isCategoryChanged(ArrayList<CategoryBean> categories) {
        ArrayList<CategoryBean> cs = getCachedCategories();
        // A missing or empty cache, or a null or empty new list, counts as changed.
        boolean loadCache = cs == null || cs.size() == 0;
        if (loadCache || categories == null || categories.size() == 0) {
            return true;
        }
        if (categories.size() != cs.size()) {
            return true;
        }
        for (int i = 0; i < cs.size(); i++) {
            // Circle ids are compared as strings position by position, so order matters: new [1,2]
            // against cached [2,1] is a change. Appending to "" makes null ids compare as "null".
            if (!(categories.get(i).getCircleId() + "").equals(cs.get(i).getCircleId() + "")
            ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveCategories(ArrayList<CategoryBean> categories) {
        cacheStore.put("category_list", categories);
    }
}
