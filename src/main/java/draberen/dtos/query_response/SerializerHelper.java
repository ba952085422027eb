/*
 * Supplies a Jackson serializer that writes a Subject as a JSON field name taken from its subject
 * text, letting Subjects serve as object keys.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import draberen.dtos.models.OrganizationLevelDTOs;

public interface SerializerHelper {

    public class SubjectSerializer extends JsonSerializer<OrganizationLevelDTOs.Subject> {

        @Override
        public void serialize(OrganizationLevelDTOs.Subject subject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonProcessingException {
            // Only a field name is written, which is legal only where the generator expects one;
            // the matching value must be written next by the caller.
            jsonGenerator.writeFieldName(subject.getSubject());

        }
    }
}
