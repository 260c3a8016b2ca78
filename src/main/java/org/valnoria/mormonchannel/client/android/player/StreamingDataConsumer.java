/*
 * Plays queued audio chunk files one after another. run takes the next file from the blocking
 * queue, waiting while it is empty. It then prepares a fresh MediaPlayer for that file and starts
 * it. onCompletion schedules deletion of played files and calls run again: inline if a file is
 * already queued, otherwise on a new thread so the callback is not held. stopBlockingThread
 * interrupts the thread recorded in run. The lock on this instance orders that interrupt against
 * the start of playback.
 */
package org.valnoria.mormonchannel.client.android.player;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;

public class StreamingDataConsumer extends Thread 
													implements OnCompletionListener {
	private static final String TAG = "mc_StreamingDataConsumer";
	
	/**
	 * Played files waiting for DeleteFileRunnable. A Vector is used because run adds files on one
	 * thread and delete threads remove them.
	 */
	protected Vector<File> filesToDelete = new Vector<File>();
	protected BlockingQueue<File> queue;
	protected MediaPlayer player;
	protected File newFile;
	/**
	 * Set on the first run; the log lines report milliseconds since then.
	 */
	protected long start = -1;
	
	/**
	 * True while run waits for a file; false once a file that exists has been taken.
	 */
	public volatile boolean isWaitingForNextFile = true;
	/**
	 * Thread inside run that stopBlockingThread will interrupt; null when none.
	 */
	public volatile Thread blockingThread;
	
	public StreamingDataConsumer(BlockingQueue<File> queue) {
		this.queue = queue;
	}
	
	public void run() {
		try {
      if (start < 0) {
        start = System.currentTimeMillis();
      }
      Log.i(TAG, "Timing Start playing " + (System.currentTimeMillis() - start));
      // The previous chunk has finished playing, so it is queued for deletion. On the first call
      // newFile is null and is skipped.
      addToDeleteList(newFile);
      
      isWaitingForNextFile = true;
      
      setBlockingThread(Thread.currentThread());
			// Blocks until the producer puts a file. An interrupt here throws
			// InterruptedException, which is caught below, so nothing plays.
			newFile = queue.take();
			
			if (!newFile.exists()) {
			  return;
			}
			
			isWaitingForNextFile = false;
			  
			// Each chunk gets its own player; the old one is released first.
			if(player != null) {
			  player.pause();
			  player.release();
			}
			  
	    player = new MediaPlayer();
	    player.setDataSource(newFile.getAbsolutePath());
	    // Setup a listener to play next sound
	    player.setOnCompletionListener(this);
	    // Prepare the player
	    player.prepare();
	      
	    // stopBlockingThread interrupts under the same lock, so a stop that came while the
	    // player was being built is seen here before playback begins.
	    synchronized(this) {
	      // interrupted() also clears the flag. A stop that arrived during prepare releases the
	      // new player without starting it.
	      if (Thread.interrupted()) {
	        player.release();
	        setBlockingThread(null);
	        return;
	      }
      Log.i(TAG, "Timing About to play " + (System.currentTimeMillis() - start));
	    // Begin playing!
	    player.start();
	    Log.i(TAG, "Timing Started " + (System.currentTimeMillis() - start));
	    }
		} catch(IllegalArgumentException e) {
		  Log.e(toString(), e.getMessage(), e);
		} catch(IllegalStateException e) {
		  Log.e(toString(), e.getMessage(), e);
		} catch(IOException e) {
		  Log.e(toString(), e.getMessage(), e);
		} catch (InterruptedException e) {
		  Log.e(toString(), e.getMessage(), e);
    }
		
		// Reached after a normal start or after any caught exception.
		setBlockingThread(null);
	}
	
	public File getPlayingFile() {
	  return newFile;
	}
	
	public void onCompletion(MediaPlayer mp) {
    // Deletion runs on its own thread to keep file I/O out of the completion callback.
    Thread deleteFileThread = new Thread(new DeleteFileRunnable());
    deleteFileThread.start();
    Log.i(TAG, "Timing Delete file: " + (System.currentTimeMillis() - start));
    
    // When a chunk is already waiting, run takes it at once; otherwise a new thread does the
    // blocking take.
    if(!queue.isEmpty()) {
      run();
    } else {
      Thread getQueuedStreamChunk = new Thread(new Runnable() {
        public void run() {
          StreamingDataConsumer.this.run();
        }
      });
      getQueuedStreamChunk.start();
    }
	}
	
	public MediaPlayer getPlayer() {
	  return this.player;
	}
	
	private void addToDeleteList(File f) {
	  if(f != null) filesToDelete.add(f);
	}
	
	/**
	 * Removes and deletes listed files from the front until the list is empty, logging each delete
	 * result.
	 */
	class DeleteFileRunnable implements Runnable {
    public void run() {
      while(filesToDelete.size() > 0) {
        File f = filesToDelete.remove(0);
        boolean del = f.delete();
        Log.d(TAG, "Deleted file:" + f.getName() + " " + del);
      }
    }
  }
	
	public void setBlockingThread(Thread t) {
	  synchronized(this) {
	    blockingThread = t;
	  }
	}
	
	/**
	 * Takes the same lock as run's interrupt check, so playback cannot start between the check and
	 * this interrupt.
	 */
	public void stopBlockingThread() {
	  synchronized(this) {
	    if(blockingThread != null) blockingThread.interrupt();
	  }
	}
}
