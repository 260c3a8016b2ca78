/*
 * Plays a source through a producer and a consumer that share a bounded queue of File objects,
 * with the producer also holding a StreamingBuffer for the source and the consumer exposing the
 * MediaPlayer. start() builds a fresh queue, buffer, producer and consumer and starts both, while
 * stop() tears them down and sets each to null, so every other method checks for null parts.
 * play(), pause() and restart() work by choosing between resuming the existing MediaPlayer and
 * calling stop() and start(). isBuffering() reads the initialized flag together with producer and
 * consumer state.
 */
package org.valnoria.mormonchannel.client.android.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class StreamingMediaPlayer implements
		StreamingMedia {

	private static final long serialVersionUID = 2642813345341929685L;
	
	protected String source;
	protected BlockingQueue<File> queue;
	protected Context context;
	boolean initialized = false;
	StreamingDataConsumer consumer;
	StreamingDataProducer producer;
	StreamingBuffer buffer;

	public StreamingMediaPlayer(Context context, String source) {
		this.source = source;
		this.context = context;
	}
	
	@Override
	public String getSource() {
		return this.source;
	}
	
	@Override
	public void stop() {
		// Cleared first so that isBuffering() reports true during teardown and until the next
		// start().
		initialized = false;
		if(producer != null) producer.stopRunning();
		if(consumer != null) {
			if(consumer.getPlayer() != null) {
				// The player is paused, stopped and released in that order; once released it is
				// never reused, because start() always builds a new consumer.
				consumer.getPlayer().pause();
				consumer.getPlayer().stop();
				consumer.getPlayer().release();
			}
			consumer.stopBlockingThread();
			File file = consumer.getPlayingFile();
			// The file the consumer was playing is deleted, and then the queue is emptied and
			// every part is set to null.
			if(file != null) file.delete();
		}
		if(buffer != null) buffer.closeBuffer();
		if(queue != null) queue.clear();
		queue = null;
		producer = null;
		consumer = null;
		buffer = null;		
	}

	@Override
	public void start() {
		// The pipeline is rebuilt only when nothing is playing; an existing but idle consumer is
		// shut down through stop() first, so old threads are stopped before new ones are made.
		if(consumer == null || consumer.getPlayer() == null || !consumer.getPlayer().isPlaying()) {
			if(consumer != null) stop();
			// The queue holds at most four files at a time between producer and consumer.
			this.queue = new LinkedBlockingQueue<File>(4);
	        consumer = new StreamingDataConsumer( queue );
	        buffer = new StreamingBuffer(this.context, this.source); 
	        producer = new StreamingDataProducer( queue, buffer );
	        producer.start();
	        consumer.start();
	        initialized = true;
		}
	}
	@Override
	public void play() {
		// A missing or stopped producer means the whole pipeline is rebuilt; otherwise an idle
		// player is just resumed.
		if(producer == null || !producer.isRunning()) {
			restart();
		} else if(consumer != null && consumer.getPlayer() != null && !consumer.getPlayer().isPlaying()) {
			consumer.getPlayer().start();
		}			
	}

	@Override
	public void pause() {
		// A producer that has stopped running is torn down rather than paused; when there is no
		// player yet but buffering is still reported, stop() abandons the pending start.
		if(producer != null && !producer.isRunning()) {
			stop();
		} else if(consumer != null && consumer.getPlayer() != null) {
			consumer.getPlayer().pause();
		} else if(isBuffering()) {
			stop();
		}
	}

	@Override
	public void restart() {
		stop();
		start();
	}

	@Override
	public boolean playing() {
		return (consumer != null && consumer.getPlayer() != null) ? consumer.getPlayer().isPlaying() : false;
	}

	@Override
	public MediaPlayer getMediaPlayer() {
		return consumer == null ? null : consumer.getPlayer();
	}

	@Override
	public void setPlayerDisplay(SurfaceHolder sh) {
		if(consumer != null && consumer.getPlayer() != null) { 
			consumer.getPlayer().setDisplay(sh);
		}
	}

	@Override
	public void surfaceReady() {
	}

	@Override
	public boolean isBuffering() {
		// Defaults to true before start() and after stop(); once initialized, it stays true only
		// while the producer runs and the consumer is waiting for its next file.
		boolean buffering = true;
		if(initialized) {
			if(!producer.isRunning() || !consumer.isWaitingForNextFile) buffering = false;
		}
		return buffering;
	}
}
