/*
 * Shows a collection, a loading state or an error; content and error take a has-data flag.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.RepoCollection;

public interface RepoCollectionView {
    void showError(Throwable e, boolean hasData);

    void showCollection(RepoCollection repoCollection, boolean hasData);

    void showLoading();
}
