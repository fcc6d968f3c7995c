/*
 * Serves an already loaded list of collars with their last reception to the paging library as one
 * page. The whole list goes out on the initial load, and the earlier and later page loads hand
 * back nothing.
 */
package com.brasara.inventa.database;

import androidx.paging.PageKeyedDataSource;

import com.brasara.inventa.database.queryresult.useraccount.CollarWithLastReception;

import java.util.List;

public class LastReceptionPagedDataSource extends PageKeyedDataSource<Integer, CollarWithLastReception> {

    private final List<CollarWithLastReception> items;

    public LastReceptionPagedDataSource(List<CollarWithLastReception> items) {
        this.items = items;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, CollarWithLastReception> callback) {
        // The two numbers fill the previous and next page keys, for example 0 and 12 for twelve
        // collars. Only loadBefore and loadAfter would use them, and those load nothing.
        callback.onResult(items, 0, items.size());
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, CollarWithLastReception> callback) {
        // Nothing to do here
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, CollarWithLastReception> callback) {
        // Nothing to do here
    }
}
