package org.valnoria.media.webservice.simplexml

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A [Converter.Factory] backed by Simple for reading from and writing to XML.
 */
class RadioSimpleXmlConverterFactory private constructor(val serializer: Serializer, val strict: Boolean) : Converter.Factory() {
    companion object {
        /**
         * Create an instance using a default [Persister] instance for conversion.
         *
         * This instance reads the XML strictly during the deserialization.
         */
        fun create(): RadioSimpleXmlConverterFactory {
            return create(Persister())
        }

        /**
         * Create an instance using `serializer` for conversion.
         * "strict" option is set true.
         * This instance reads the XML strictly during the deserialization.
         */
        fun create(serializer: Serializer): RadioSimpleXmlConverterFactory {
            // In strict mode Simple fails when the XML holds elements or attributes with no
            // matching field.
            return RadioSimpleXmlConverterFactory(serializer, true)
        }

        /**
         * Create an instance using a default [Persister] instance for conversion.
         *
         * This instance does not read the XML strictly during the deserialization.
         */
        fun createNonStrict(): RadioSimpleXmlConverterFactory {
            return createNonStrict(Persister())
        }

        /**
         * Create an instance using `serializer` for conversion.
         * "strict" option is set false.
         * This instance does not read the XML strictly during the deserialization.
         */
        fun createNonStrict(serializer: Serializer): RadioSimpleXmlConverterFactory {
            // Non-strict mode skips unmapped XML elements and attributes, so responses may carry
            // more than the model declares.
            return RadioSimpleXmlConverterFactory(serializer, false)
        }
    }

    fun isStrict(): Boolean {
        return strict
    }

    /**
     * Only raw classes are handled; a parameterized type such as List<Foo> returns null, so
     * Retrofit asks the next factory.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        return when (type) {
            is Class<*> -> RadioSimpleXmlResponseBodyConverter(type, serializer, strict)
            else -> null
        }
    }

    /**
     * Strictness is not passed here because it only affects reading.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return when (type) {
            is Class<*> -> RadioSimpleXmlRequestBodyConverter(type, serializer)
            else -> null
        }
    }
}
