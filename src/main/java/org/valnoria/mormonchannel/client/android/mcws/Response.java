package org.valnoria.mormonchannel.client.android.mcws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;

/**
 * Interface for all Response types so that they have a similar base
 */
public interface Response extends Serializable {
    

    /**
     * Each response exposes its items both as typed Displayable objects and as string-keyed maps.
     */
    public List<? extends Displayable> getList();

	public ArrayList<HashMap<String, String>> toList();
	
}
