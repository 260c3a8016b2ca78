package org.valnoria.mormonchannel.client.android.player;

import android.util.Log;

import java.io.File;
import java.util.concurrent.BlockingQueue;

/**
 * Fills the queue with chunk files until createBufferFile returns null or stopRunning is called.
 */
public class StreamingDataProducer extends Thread {
	StreamingBuffer buffer;
	BlockingQueue<File> queue;
	boolean running = false;

	public StreamingDataProducer(BlockingQueue<File> queue,
			StreamingBuffer buffer) {
		this.queue = queue;
		this.buffer = buffer;
	}

	public void run() {
		long start = System.currentTimeMillis();
		File file;
		int i = 0;
		
		running = true;
		
		// Keep putting sounds on the queue until
		// there are no more sounds
		// or until running is turned off.
		while (running) {
			Log.i("Timing", "filling buffer " + i + ": " + (System.currentTimeMillis() - start));

			file = buffer.createBufferFile();
			if (queue != null && file != null) {
				// put waits for room if a bounded queue is full, so no chunk is dropped.
				try {
					queue.put(file);
				} catch (InterruptedException e) {
					file.delete();
					running = false;
					Thread.currentThread().interrupt();
				}
			} else {
				running = false;
			}

			++i;
		}
	}

	public synchronized boolean isRunning() {
		return running;
	}

	public synchronized void stopRunning() {
		running = false;
	}
}
