/*
 * Shows a schedule of programs as rows with a time, a title and a now-playing marker on the
 * current one. The current index is worked out from the clock when the adapter is built, and again
 * whenever updateCurrentProgram is called. getView only compares each position with that index. A
 * null list is replaced by a single placeholder row carrying an error message.
 */
package org.valnoria.mormonchannel.client.android.mcws.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Program;

public class ProgrammingAdapter extends BaseAdapter {
	
	List<Program>programs = null;
	int currentProgram = 0;
	float prefTextSize;

	LayoutInflater inflater;
	
	public ProgrammingAdapter(Context context, List<Program> programs) {
		SharedPreferences settings = context.getSharedPreferences("MCAA", Context.MODE_PRIVATE);

		prefTextSize = settings.getFloat("TextSize", 12);
		
		inflater = LayoutInflater.from(context);
		
		// The placeholder has id -1 and keeps the row count at one, so the list shows the error
		// text instead of staying empty.
		if (programs == null) {
			this.programs = new ArrayList<Program>();
			this.programs.add(new Program(-1, "Error loading Programs.", "--", "-------", "Error loading programs.  Check your internet connection and try again.", "--" ));
		} else {
			this.programs = programs;
		}
		
		this.updateCurrentProgram();
	}

	
	public void updateCurrentProgram() {	
		// Scans in list order, so the list must be sorted by start time. For example, with starts
		// at 9:00, 10:00 and 11:00 and the time now 10:30, index 2 is the first not yet started,
		// so the current program is 1. Null dates are skipped. If no program after index 0 is
		// still in the future, the index keeps its last value, which is 0 on the first call.
		Date now = new Date(((System.currentTimeMillis())));
		// the current program is the one before the first program that has not started yet
		for (int i=0; i<programs.size(); i++) {
			if (programs.get(i).getDate() != null && now.before(programs.get(i).getDate()) && i > 0) {
				currentProgram = i-1;
				break;
			}
		}
	}
	
	public int getCount() {
		return (programs==null) ? 0:programs.size();
	}

	public Object getItem(int position) {
		return programs.get(position);
	}

	public long getItemId(int position) {
		return programs.get(position).getID();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
			
		Program program = programs.get(position);
		
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
	        convertView = inflater.inflate(R.layout.program_listing, null);
        
	        holder.playingImage = (ImageView)convertView.findViewById(R.id.now_playinng_image);
	        holder.time = (TextView)convertView.findViewById(R.id.program_time);
	        holder.title = (TextView)convertView.findViewById(R.id.program_name);

	        convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
        holder.time.setText(program.getFormattedDate());
        holder.title.setText(program.getTitle());
        // Set on every bind, so recycled rows always match the preference read at construction,
        // which defaults to 12.
        holder.setTextSize(prefTextSize);
        
        if (position == currentProgram) {
        	holder.playingImage.setVisibility(View.VISIBLE);
        } else {
        	// INVISIBLE rather than GONE keeps the marker's space in every row.
        	holder.playingImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
	}
	
	public int getCurrentProgramIndex() {
		return this.currentProgram;
	}
	
	static class ViewHolder {
		ImageView playingImage;
        TextView time;
        TextView title;
		
        void setTextSize(float size) {
        	time.setTextSize(size);
        	title.setTextSize(size);
        }
	}

}
