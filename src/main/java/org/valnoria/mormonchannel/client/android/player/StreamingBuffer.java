package org.valnoria.mormonchannel.client.android.player;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Cuts a live HTTP stream into temp files of bufferSize bytes each, so they can be played one
 * after another.
 */
public class StreamingBuffer {
  private static final String TEMP_FILE_PREFIX = "MCB";
  
  private InputStream stream;
  private byte[] buffer;
  private String URL;
  private HttpURLConnection connection;
  private int numSeconds = 30;
  /**
   * 30 seconds at 56 kbit/s gives 30 * 56 * 1024 / 8 = 215040 bytes.
   */
  private int bufferSize = (numSeconds * 56 * 1024) / 8;
  private Context context;

  /**
   * @param URL the URL to generate an InputStream for
   */
  public StreamingBuffer(Context context, String URL) {
    this.context = context;
    this.URL = URL;
    // Removes chunk files left by an earlier session. This runs before any new chunk is written,
    // so chunks from other live instances are removed too.
    deleteOldFiles();
    setupBuffer();
  }

  /**
   * @param URL the URL to generate an InputStream for
   * @param bufferSize the number of bytes to buffer from the stream
   */
  public StreamingBuffer(Context context, String URL, int bufferSize) {
    this.context = context;
    this.URL = URL;
    this.bufferSize = bufferSize;
    deleteOldFiles();
    setupBuffer();
  }
  
  private void deleteOldFiles() {
    FilenameFilter filenameFilter = new FilenameFilter() {
      @Override
      public boolean accept(File dir, String filename) {
        boolean result = true;
        
        // We'll only delete files that start with a specific prefix
        if(!filename.startsWith(TEMP_FILE_PREFIX)) {
          result = false;
        }
        
        return result;
      }
    };
    
    // listFiles returns null if the directory can't be read.
    File[] files = context.getFilesDir().listFiles(filenameFilter);
    
    for (File file : files) {
      file.delete();
    }
  }
	
	private void setupBuffer() {
	  buffer = new byte[bufferSize];
	  // Opens the connection at construction. If that fails, stream stays null and
	  // createBufferFile always returns null.
	  getInputStreamChannel();
	}
	
	public void closeBuffer() {
	  try {
	    connection.disconnect();
	  } catch (Exception e) {
	    Log.e(this.toString(), e.getMessage());
	  }
	}
	
	/**
	 * @return the File the buffer was wrote to, if it failed it will be NULL
	 */
	public File createBufferFile() {
    File newFile = null;
    FileOutputStream outPut = null;
    try {
      if(stream != null) {
        if(fillBuffer()){
          newFile = File.createTempFile(TEMP_FILE_PREFIX, ".tmp", context.getFilesDir());

          // Mark for deletion on exit just in case we aren't able to delete it after we finish playing it
          newFile.deleteOnExit();

          if (newFile.exists()) {
            // Writes the whole buffer, which fillBuffer has filled completely. The name returned
            // by createTempFile is reopened through openFileOutput.
            outPut = context.openFileOutput(newFile.getName(), Context.MODE_WORLD_READABLE);
            outPut.write(buffer);
          } else {
            newFile = null;
          }
        } else {
          // Read failed, streaming must be done, return nothing
          newFile = null;
        }
      } else {
        newFile = null;
      }
    } catch(NullPointerException e) {
      // I'm seeing a lot of null pointer exceptions when the player is shutting down and this while function is still trying to run.
      // This exception is getting caught here, but it is occurring when we get to the File IO and we can't obviously see where this would
      // be null. So best guess is that the context is what is null or something like that. It will be null because the Service that started
      // this is probably being killed off.
      Log.e(this.toString(), "Exception when creating buffer. This is probably caused by null exception when shutting down. ", e);
      newFile = null;
    } catch(Exception e) {
      Log.e(this.toString(), "Exception when creating buffer." + e.getMessage(), e);
      newFile = null;
    } finally {
      if (outPut != null) {
        try {
          outPut.close();
        } catch(IOException e) {
          Log.e(this.toString(), e.getMessage(), e);
        }
      }
    }
    if(newFile != null) {
      // Return file handle so we can play it
      newFile = context.getFileStreamPath(newFile.getName());
    }
    
		return newFile;
	}
	
	private boolean fillBuffer() throws IOException{
    int position = 0;
    int read;
    // Stops once the buffer is full or a read returns no data
    do {
      // Stops when the buffer is full or read returns -1. A partial final chunk returns false and
      // is discarded.
      read = stream.read(buffer, position, bufferSize - position);
      if (read > 0) {
        position += read;
      }
    } while (position < bufferSize && read > 0);
    
    return (position >= bufferSize);
	}
	
	private void getInputStreamChannel() {
	  try {
	      URL url = new URL(URL);
	      connection = (HttpURLConnection)url.openConnection();
	      stream = connection.getInputStream();
	  } catch (MalformedURLException e) {
      Log.e(this.toString(), e.getMessage(), e);
    } catch (IOException e) {
      Log.e(this.toString(), e.getMessage(), e);
    }
	}
}
