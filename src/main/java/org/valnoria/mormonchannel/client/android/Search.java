/*
 * Runs a text search and shows the results grouped in an expandable list. The search button hides
 * the keyboard; for queries longer than two characters it shows a progress dialog and calls
 * `cmds.getSearchResults` on a background task. When that finishes, it stores the response and its
 * result map, then `initListView` builds an adapter with a view binding for each result type.
 * Tapping a child finds its group and starts the player for that item, passing the group's name
 * and list.
 */
package org.valnoria.mormonchannel.client.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.List;

import org.valnoria.mormonchannel.client.android.adapter.DisplayableWithContextViewBinding;
import org.valnoria.mormonchannel.client.android.adapter.FixedExpandableListAdapter;
import org.valnoria.mormonchannel.client.android.adapter.NamedList;
import org.valnoria.mormonchannel.client.android.adapter.SearchResultGroup;
import org.valnoria.mormonchannel.client.android.adapter.SearchResultGroupViewBinding;
import org.valnoria.mormonchannel.client.android.adapter.VideoViewBinding;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.ArticleSearchResult;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.AudioEpisodeSearchResult;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Playable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.TalkSearchResult;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;
import org.valnoria.mormonchannel.client.android.mcws.responses.SearchResponse;
import org.valnoria.mormonchannel.client.android.util.CommonActivity;

public class Search extends CommonActivity implements AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener, Serializable
{
  private static final long serialVersionUID = -8639547940907260379L;
  /**
   * Result groups taken from the response's result map; null until the first search completes.
   */
  protected List<NamedList> results;
  protected SearchResponse searchResponse;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setLayout(R.layout.search, R.id.search_button);
    Button search = (Button) findViewById(R.id.search_field_button);
    search.setOnClickListener(searchOnClickListener);
  }

  protected void onResume()
  {
    super.onResume();
    setNavigationButtonSelection(R.id.search_button);
  }

  protected void onPause()
  {
    super.onPause();
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Displayable item = (Displayable) parent.getItemAtPosition(position);
    onItemSelected(item, position);
  }

  public void onItemSelected(Displayable item, int position)
  {
    // Used for flat-list clicks: the tier title comes from the launching intent, and the item must
    // be `Playable`.
    Intent intent = getIntent();
    String tierTitle = intent.getStringExtra("tierTitle");
    Playable playable = (Playable) item;
    playable.startPlayerActivity(this, position, tierTitle, null);
  }

  protected void initListView()
  {
    ExpandableListView resultsExpandableListView = (ExpandableListView) findViewById(R.id.search_result_expandable_list);
    // The adapter is built over `results`, so this must run after `setResults`; each result class
    // is mapped to the binding that renders its rows, and the article, talk and audio-episode
    // results share one binding instance.
    FixedExpandableListAdapter felAdapter = new FixedExpandableListAdapter(this, results);
    felAdapter.addViewBinding(SearchResultGroup.class, new SearchResultGroupViewBinding());
    felAdapter.addViewBinding(Video.class, new VideoViewBinding());
    DisplayableWithContextViewBinding displayableViewBinding = new DisplayableWithContextViewBinding();
    felAdapter.addViewBinding(ArticleSearchResult.class, displayableViewBinding);
    felAdapter.addViewBinding(TalkSearchResult.class, displayableViewBinding);
    felAdapter.addViewBinding(AudioEpisodeSearchResult.class, displayableViewBinding);
    resultsExpandableListView.setAdapter(felAdapter);
    resultsExpandableListView.setOnChildClickListener(this);
  }

  View.OnClickListener searchOnClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      EditText editText = (EditText) findViewById(R.id.search_field_edittext);
      String query = editText.getText().toString();
      InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      // The keyboard is hidden even when the query is too short and no search runs.
      inputManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

      // Requires at least three characters: "ab" does nothing, "abc" searches.
      if ((query != null) && (query.length() > 2))
      {
        final ProgressDialog dialog =  ProgressDialog.show(Search.this, "", "Searching", false);
        AsyncTask<String, Integer, SearchResponse> task = new AsyncTask<String, Integer, SearchResponse>()
        {
          protected SearchResponse doInBackground(final String... inputs)
          {
            SearchResponse searchResults = null;
            if (inputs.length > 0)
            {
              // An optional second input is the maximum result count, read with `Integer.decode`
              // (so "0x10" means 16); only the query is passed here, so it stays null.
              Integer max = null;
              if (inputs.length > 1)
              {
                max = Integer.decode(inputs[1]);
              }
              searchResults = cmds.getSearchResults(inputs[0], max);
            }

            return searchResults;
          }

          protected void onPostExecute(SearchResponse result)
          {
            // Runs on the UI thread: it stores the response, takes its grouped results, and
            // rebuilds the list before closing the dialog.
            setSearchResponse(result);
            setResults(result.getResultMap());
            initListView();
            
            try 
            {
              // Dialog dismissal errors are logged and do not interrupt showing the results.
              if (dialog.isShowing())
              {
                dialog.dismiss();
              }
            } 
            catch (Exception e)
            {
              Log.e(this.toString(), e.getMessage(), e);
            }
          }
        };
        task.execute(query);
      }
    }
  };

  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
  {
    // `groupPosition` indexes `results`; each `NamedList` holds the `SearchResultGroup` header as
    // its object and the group's entries as its items.
    NamedList nList = results.get(groupPosition);
    SearchResultGroup group = (SearchResultGroup) nList.getObj();    
    Playable playable = (Playable) nList.getItems().get(childPosition);
    // Passes the child's position, the group's name and the whole group list; returning true marks
    // the click as handled.
    playable.startPlayerActivity(this, childPosition, group.getName(), nList);
    return true;
  }

  public List<NamedList> getResults()
  {
    return results;
  }

  public void setResults(List<NamedList> results)
  {
    this.results = results;
  }

  public SearchResponse getSearchResponse()
  {
    return searchResponse;
  }

  public void setSearchResponse(SearchResponse searchResponse)
  {
    this.searchResponse = searchResponse;
  }
}
