/*
 * Copies fourteen rule paths from Rules into KNRules.
 */
package app.catalog.mapper

import app.betting.model.Rules
import fr.taltanix.appfdj.common.core.data.catalog.api.KNRules

class RulesMapper {
    fun toRules(rules: Rules): KNRules {
        // The first seven arguments are passed by position, so their order must match the KNRules
        // parameters; the remaining seven are named.
        return KNRules(
            rules.gameAddictionRulePath,
            rules.anjRulesPath,
            rules.arjelRulePath,
            rules.fdjRulePath,
            rules.lotoRulePath,
            rules.euromillionsRulePath,
            rules.eurodreamsRulePath,
            joker = rules.jokerRulePath,
            keno = rules.kenoRulePath,
            amigo = rules.amigoRulePath,
            bingo = rules.bingoRulePath,
            qod = rules.qodRulePath,
            qvgdm = rules.qvgdmRulePath,
            abo = rules.aboRulePath
        )
    }
}
