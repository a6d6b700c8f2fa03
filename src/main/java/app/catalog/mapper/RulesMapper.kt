package app.catalog.mapper

import app.betting.model.RulePaths
import fr.taltanix.appfdj.common.core.data.catalog.api.KNRules

class RulesMapper {
    fun toRules(rules: RulePaths): KNRules {
        // The first seven paths are passed by position, so their order must match the KNRules
        // constructor; swapping two of them would still compile.
        return KNRules(
            rules.gameAddictionRulePath,
            rules.anjRulesPath,
            rules.arjelRulePath,
            rules.fdjRulePath,
            rules.lotoRulePath,
            rules.euromillionsRulePath,
            rules.eurodreamsRulePath,
            jokerRulePath = rules.jokerRulePath,
            kenoRulePath = rules.kenoRulePath,
            amigoRulePath = rules.amigoRulePath,
            bingoRulePath = rules.bingoRulePath,
            qodRulePath = rules.qodRulePath,
            qvgdmRulePath = rules.qvgdmRulePath,
            aboRulePath = rules.aboRulePath
        )
    }
}
