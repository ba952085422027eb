package draberen.dtos.models;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

// Where a request comes from
@Value
@Builder
@Jacksonized
public class Source {
	String name;
}
