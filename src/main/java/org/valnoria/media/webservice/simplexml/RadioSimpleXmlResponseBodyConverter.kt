/*
 * Deserializes a Retrofit response body into cls through a Simple serializer, passing the strict
 * flag along, and closes the body in every case.
 */
package org.valnoria.media.webservice.simplexml

import java.io.IOException

import okhttp3.ResponseBody

import org.simpleframework.xml.Serializer

import retrofit2.Converter

internal class RadioSimpleXmlResponseBodyConverter<T>(val cls: Class<T>, val serializer: Serializer, val strict: Boolean) :
        Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        try {
            // A null read result is reported as IllegalStateException rather than returned to the
            // caller.
            return serializer.read(cls, value.byteStream(), strict)?: throw IllegalStateException("Could not deserialize body as " + cls)
        } catch (e: RuntimeException) {
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw RuntimeException(e)
        } finally {
            value.close()
        }

    }
}
