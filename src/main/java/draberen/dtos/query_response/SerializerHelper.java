package draberen.dtos.query_response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.io.StringWriter;

import draberen.dtos.models.OrganizationLevelDTOs;

public interface SerializerHelper {

    public class SubjectSerializer extends JsonSerializer<OrganizationLevelDTOs.Subject> {

        private ObjectMapper mapper = new ObjectMapper();
        @Override
        public void serialize(OrganizationLevelDTOs.Subject subject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonProcessingException {
            StringWriter stringWriter = new StringWriter();
            mapper.writeValue( stringWriter, subject);
            jsonGenerator.writeFieldName(subject.getSubject());

        }
    }
}
