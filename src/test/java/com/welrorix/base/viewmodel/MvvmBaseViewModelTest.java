/*
 * Runs a view model over a PageModel whose load answers at once from nextPage, and reads the
 * status after idling the main looper. An empty answer must give EMPTY on the first page but
 * NO_MORE_DATA on a later one. A failure must give REFRESH_ERROR first and LOAD_MORE_FAILED later.
 * A result from a model the view model doesn't own must leave it untouched.
 */
package com.welrorix.base.viewmodel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.welrorix.base.model.MvvmBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives the view model's page states through a real paging model.
 */
@RunWith(RobolectricTestRunner.class)
public class MvvmBaseViewModelTest {

    /** A paging model whose next load answers with nextPage, or fails while it is null. */
    static class PageModel extends MvvmBaseModel {
        List<String> nextPage;

        PageModel() {
            super(true, null, null);
        }

        @Override
        protected void load() {
            if (nextPage == null) {
                // The message "offline" is what the failure test reads back from errorMessage.
                loadFail("offline");
            } else {
                loadSuccess(null, nextPage);
            }
        }
    }

    static class ListViewModel extends MvvmBaseViewModel<PageModel, String> {
        ListViewModel() {
            super(false, true);
            model = new PageModel();
            // Registering routes this model's load results to the view model; the last test
            // registers a second model too, to show that only the owned model's results count.
            model.register(this);
        }
    }

    private final ListViewModel viewModel = new ListViewModel();

    /** Answers the next load with these items (a fresh list: the first page clears the held one). */
    private void answer(PageModel model, String... items) {
        model.nextPage = new ArrayList<>(Arrays.asList(items));
    }

    private ViewStatus status() {
        // onLoadFinish posts its values.
        shadowOf(getMainLooper()).idle();
        // Read only after idling, because the value is posted to the main thread.
        return viewModel.viewStatusLiveData.getValue();
    }

    @Test
    public void emptyFirstPageIsEmptyAndEmptyLaterPageIsNoMoreData() {
        // Before any load has finished the status is LOADING.
        assertEquals(ViewStatus.LOADING, status());
        answer(viewModel.model);
        viewModel.tryToRefresh();
        // An empty first page is EMPTY, not SHOW_CONTENT.
        assertEquals(ViewStatus.EMPTY, status());

        answer(viewModel.model, "a", "b");
        viewModel.tryToRefresh();
        assertEquals(ViewStatus.SHOW_CONTENT, status());
        assertEquals(Arrays.asList("a", "b"), viewModel.dataList.getValue());

        answer(viewModel.model, "c");
        viewModel.model.loadNextPage();
        assertEquals(ViewStatus.SHOW_CONTENT, status());
        // dataList holds only the latest page: after "a","b" and then "c" it is ["c"], not all
        // three.
        assertEquals(Arrays.asList("c"), viewModel.dataList.getValue());

        answer(viewModel.model);
        viewModel.model.loadNextPage();
        // An empty page after content is NO_MORE_DATA rather than EMPTY.
        assertEquals(ViewStatus.NO_MORE_DATA, status());
    }

    @Test
    public void failureIsRefreshErrorOnFirstPageAndLoadMoreFailedLater() {
        // nextPage is still null, so this first refresh fails.
        viewModel.tryToRefresh();
        assertEquals(ViewStatus.REFRESH_ERROR, status());
        assertEquals("offline", viewModel.errorMessage.getValue());

        answer(viewModel.model, "a");
        viewModel.tryToRefresh();
        assertEquals(ViewStatus.SHOW_CONTENT, status());

        viewModel.model.nextPage = null;
        viewModel.model.loadNextPage();
        // A failure once content is shown is LOAD_MORE_FAILED, not REFRESH_ERROR.
        assertEquals(ViewStatus.LOAD_MORE_FAILED, status());
    }

    @Test
    public void resultOfAnotherModelIsDropped() {
        PageModel other = new PageModel();
        other.register(viewModel);
        answer(other, "x");
        // The other model's result reaches the view model but is dropped: the status stays LOADING
        // and dataList stays null.
        other.refresh();
        assertEquals(ViewStatus.LOADING, status());
        assertNull(viewModel.dataList.getValue());
    }
}
