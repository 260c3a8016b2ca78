/*
 * Serializes a request value into an in-memory XML byte array and wraps it as an OkHttp body typed
 * application/xml in UTF-8.
 */
package org.valnoria.media.webservice.simplexml

import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter

import okhttp3.MediaType
import okhttp3.RequestBody

import org.simpleframework.xml.Serializer

import retrofit2.Converter

/**
 * Writes a request object as a UTF-8 XML body with the serializer of its factory.
 */
internal class RadioSimpleXmlRequestBodyConverter<T>(val cls: Class<T>, val serializer: Serializer) :
        Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val bytes = ByteArrayOutputStream()
        val writer = OutputStreamWriter(bytes, Charsets.UTF_8)
        serializer.write(value, writer)
        // The writer buffers characters, so it must be flushed before the bytes are read, or the
        // body could come out short or empty.
        writer.flush()
        return RequestBody.create(MEDIA_TYPE, bytes.toByteArray())
    }

    companion object {
        private val MEDIA_TYPE = MediaType.get("application/xml; charset=UTF-8")
    }
}
