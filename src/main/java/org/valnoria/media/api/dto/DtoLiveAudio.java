/*
 * Simple XML binding that gathers every "audio" element directly under the root into a list of
 * DtoAudio, with no wrapper element; strict = false lets other content pass.
 */
package org.valnoria.media.api.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DtoLiveAudio {
    @ElementList(inline = true, name = "audio")
    private List<DtoAudio> audio;

    public List<DtoAudio> getAudio() {
        return audio;
    }

    public void setAudio(List<DtoAudio> audio) {
        this.audio = audio;
    }
}
