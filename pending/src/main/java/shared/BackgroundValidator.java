/*
 * Judges a payload valid only when a wrapped validator accepts it and the field checks built from
 * the payload's PT_BG value also pass.
 */
package shared;

import java.util.List;

public final class BackgroundValidator extends TemplateValidator {
    private Validator validator;

    public BackgroundValidator(Validator validator) {
        super(validator.getPayload());
        Checks.checkParameterNotNull(validator, "validator");
        this.validator = validator;
    }

    @Override
    public boolean isValid() {
        // The non-short-circuit & evaluates the field checks even when the wrapped validator has
        // already failed.
        return this.validator.isValid() & super.areFieldsValid();
    }

    @Override
    public List<FieldCheck<? extends Object>> getChecks() {
        Object background = getPayload().get("PT_BG");
        Checks.checkNotNull(background);
        return BackgroundChecks.forValue(background);
    }
}
